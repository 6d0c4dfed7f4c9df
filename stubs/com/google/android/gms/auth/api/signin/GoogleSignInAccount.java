// Stand-in for Google Sign-In (play-services-auth, not served here): GoogleSignInAccount, the
// signed-in account as read back from the sign-in result intent.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
