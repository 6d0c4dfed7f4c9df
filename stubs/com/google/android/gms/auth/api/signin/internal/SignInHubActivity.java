// Stand-in for Google Sign-In's sign-in screen (play-services-auth, not served here): there is no
// account picker and no outside service; it returns RESULT_OK with the extras of the intent that
// started it (the account GoogleSignInClient.getSignInIntent put there) and finishes.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
