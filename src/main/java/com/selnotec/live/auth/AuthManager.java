/*
 * Keeps the login flag and access token in a private SharedPreferences file behind AuthStore,
 * through one shared instance built on the first getInstance call. Setters write with apply,
 * getters fall back to defaults, and logout wipes the account file, cancels notifications and
 * signs out of Firebase.
 */
package com.selnotec.live.auth;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.firebase.auth.FirebaseAuth;
import com.selnotec.live.MainApp;

public class AuthManager implements AuthStore {
    public static AuthManager instance;

    /**
     * Prefix for an Authorization header value; no method in this class uses it.
     */
    private final String bearerPrefix = "Bearer ";

    private String accountPrefsName = "PREFS_ACCOUNT";
    private String settingPrefsName = "PREFS_SETTING";

    private final String loggedInKey = "KEY_IS_LOGGIN";
    private final String keepLoggedKey = "KEY_KEEP_LOGGED";
    private final String accessTokenKey = "KEY_ACCESS_TOKEN";

    private Gson gson;
    private SharedPreferences accountPrefs;
    private SharedPreferences settingPrefs;

    /**
     * The first call's Context builds the instance; later calls return it and ignore their
     * argument.
     */
    public static AuthManager getInstance(Context context) {
        if(instance == null)
            instance = new AuthManager(context);

        return instance;
    }

    public AuthManager(Context context) {
        accountPrefs = context.getSharedPreferences(accountPrefsName, Context.MODE_PRIVATE);
        settingPrefs = context.getSharedPreferences(settingPrefsName, Context.MODE_PRIVATE);

        gson = new Gson();
    }

    @Override
    public void setAccessToken(String accessToken) {
        // apply saves to disk in the background, but getAccessToken sees the new value at once.
        accountPrefs.edit().putString(accessTokenKey, accessToken).apply();
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        accountPrefs.edit().putBoolean(loggedInKey, loggedIn).apply();
    }

    @Override
    public boolean isLoggedIn() {
        return accountPrefs.getBoolean(loggedInKey, false);
    }

    @Override
    public void logout() {
        NotificationManager notificationManager = (NotificationManager) MainApp.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        // Only the account file is cleared, so isLoggedIn then returns false and the token is
        // empty; the settings file is kept.
        accountPrefs.edit().clear().apply();
        FirebaseAuth.getInstance().signOut();
    }

    @Override
    public String getAccessToken() {
        // Returns an empty string, not null, when no token is stored or after logout.
        return accountPrefs.getString(accessTokenKey, "");
    }
}
