// Stand-in for Firebase Auth (not served here): AuthCredential, the provider token handed to
// FirebaseAuth.signInWithCredential. No outside service checks it.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    private final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }

    String getToken() {
        return token;
    }
}
