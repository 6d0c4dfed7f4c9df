// Stand-in for the Facebook SDK (not served here): LoginManager. Logging in opens the stand-in
// FacebookActivity for result (request code 64206) with an access token made here
// ("facebook-access-token.<uuid>"); the activity's onActivityResult passes the result to the
// CallbackManager, which delivers onSuccess (RESULT_OK with a token), onCancel (RESULT_CANCELED)
// or onError to the registered callback. logOut forgets the current token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

public class LoginManager {
    static final int LOGIN_REQUEST_CODE = 64206;
    private static final String EXTRA_ACCESS_TOKEN = "com.facebook.login.ACCESS_TOKEN";
    private static final String EXTRA_PERMISSIONS = "com.facebook.login.PERMISSIONS";

    private static LoginManager instance;

    private AccessToken currentAccessToken;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookActivity.class);
        intent.putExtra(EXTRA_ACCESS_TOKEN, "facebook-access-token." + UUID.randomUUID());
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (resultCode == Activity.RESULT_OK && data != null
                    && data.getStringExtra(EXTRA_ACCESS_TOKEN) != null) {
                ArrayList<String> permissions = data.getStringArrayListExtra(EXTRA_PERMISSIONS);
                currentAccessToken = new AccessToken(data.getStringExtra(EXTRA_ACCESS_TOKEN),
                        permissions != null ? new HashSet<>(permissions) : new HashSet<>());
                callback.onSuccess(new LoginResult(currentAccessToken));
            } else {
                callback.onError(new FacebookException("Facebook login returned no access token"));
            }
            return true;
        });
    }

    public void logOut() {
        // Unlike the SDK, only this field is cleared: there is no shared current token or profile
        // to reset.
        currentAccessToken = null;
    }
}
