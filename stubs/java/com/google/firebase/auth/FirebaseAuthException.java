package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's FirebaseAuthException: the failure of a sign-in task.
 */
public class FirebaseAuthException extends Exception {

    /**
     * The code lives only in the message; firebase-auth has getErrorCode.
     */
    public FirebaseAuthException(String errorCode, String message) {
        super(errorCode + ": " + message);
    }
}
