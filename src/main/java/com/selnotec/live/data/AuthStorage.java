/*
 * Adapts AuthManager to the data-layer AuthStore interface. Every method forwards directly to the
 * AuthManager given at construction and keeps no state of its own, so reads reflect changes any
 * other code makes on that same AuthManager.
 */
package com.selnotec.live.data;

import android.content.Context;

import com.selnotec.live.auth.AuthManager;

public class AuthStorage implements AuthStore {
    private static final String TAG = "a";

    private final Context context;
    private final AuthManager authManager;

    public AuthStorage(
        Context context,
        AuthManager authManager
    ) {
        this.context = context;
        this.authManager = authManager;
    }

    @Override
    public void setAccessToken(String accessToken) {
        authManager.setAccessToken(accessToken);
    }

    @Override
    public void setLoggedIn(boolean status) {
        authManager.setLoggedIn(status);
    }

    @Override
    public boolean isLoggedIn() {
        return authManager.isLoggedIn();
    }

    @Override
    public void logout() {
        authManager.logout();
    }

    @Override
    public String getAccessToken() {
        return authManager.getAccessToken();
    }

}
