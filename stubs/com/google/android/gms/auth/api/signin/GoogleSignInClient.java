// Stand-in for Google Sign-In (play-services-auth, not served here): GoogleSignInClient. Its
// sign-in intent opens the stand-in SignInHubActivity and already carries the account: an ID token
// made here ("google-id-token.<uuid>") when the options asked for one. That activity returns the
// intent's extras as its result, which GoogleSignIn.getSignedInAccountFromIntent reads back.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class GoogleSignInClient {
    static final String EXTRA_SIGNED_IN = "googleSignInAccount";
    static final String EXTRA_ID_TOKEN = "googleSignInIdToken";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.putExtra(EXTRA_SIGNED_IN, true);
        if (options.serverClientId != null) {
            intent.putExtra(EXTRA_ID_TOKEN, "google-id-token." + UUID.randomUUID());
        }
        return intent;
    }

    /**
     * No stored account is cleared here, unlike play-services, which forgets the signed-in
     * account.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
