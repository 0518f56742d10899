package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's AuthResult (the result type of a sign-in task).
 */
public interface AuthResult {
}
