// Stand-in for Firebase Auth (not served here): GetTokenResult, the ID token of a
// FirebaseUser.getIdToken task.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
