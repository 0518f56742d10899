package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Authentication (firebase-auth), which no registry used here serves and
 * whose sign-in service is not rebuilt: no credential ever signs in, so the task fails and there
 * is no current user. Only the members the app calls.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseAuthException("ERROR_SERVICE_UNAVAILABLE",
                "Firebase sign-in is not available here (" + credential.getProvider() + ")"));
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    /**
     * Empty here; firebase-auth clears the signed-in user.
     */
    public void signOut() {
    }
}
