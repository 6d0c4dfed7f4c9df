// Stand-in for Firebase Auth (not served here): AuthResult, the signed-in user of a
// signInWithCredential task.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
