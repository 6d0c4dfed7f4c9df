// Stand-in for Firebase Auth (not served here): FirebaseAuth signs in locally with a provider
// credential (any non-empty token is accepted), keeps the current user until signOut, and answers
// with real play-services Tasks so the callers' listeners run.
package com.google.firebase.auth;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || TextUtils.isEmpty(credential.getToken())) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is empty."));
        }
        FirebaseUser user = new FirebaseUser(credential.getProvider());
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        currentUser = null;
    }
}
