package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's GetTokenResult: the ID token of a signed-in user.
 */
public class GetTokenResult {

    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
