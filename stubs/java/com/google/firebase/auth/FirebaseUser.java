package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for firebase-auth's FirebaseUser; the stand-in FirebaseAuth never has one.
 */
public abstract class FirebaseUser {

    public abstract String getEmail();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
