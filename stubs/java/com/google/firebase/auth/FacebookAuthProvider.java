package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's FacebookAuthProvider: makes a credential from a Facebook token.
 */
public class FacebookAuthProvider {

    public static final String PROVIDER_ID = "facebook.com";

    /**
     * The token is ignored; firebase-auth keeps it.
     */
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID);
    }
}
