package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's AuthCredential: the provider it was made for.
 */
public class AuthCredential {

    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
