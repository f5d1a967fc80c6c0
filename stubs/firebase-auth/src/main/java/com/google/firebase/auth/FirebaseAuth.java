// Stand-in for Firebase Auth (a sign-in service that the package registry does not serve): only the
// members the app calls. It always behaves as signed out, and every sign-in fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listener.onAuthStateChanged(this);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new IllegalStateException("Firebase Auth is not available in this build"));
    }

    public void signOut() {
    }
}
