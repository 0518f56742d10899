package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's GoogleAuthProvider: makes a credential from a Google ID token.
 */
public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    /**
     * Both tokens are ignored; firebase-auth keeps them.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID);
    }
}
