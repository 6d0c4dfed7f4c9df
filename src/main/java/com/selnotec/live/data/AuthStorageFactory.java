package com.selnotec.live.data;

import android.content.Context;

import com.selnotec.live.auth.AuthManager;

/**
 * Provider that builds a new AuthStorage on every d() call, with no caching.
 */
public final class AuthStorageFactory implements a.a.b_2 {
    private final javax.a.a_2<Context> contextProvider;

    private final javax.a.a_2<AuthManager> authManagerProvider;

    public AuthStorageFactory(javax.a.a_2<Context> contextProvider,
            javax.a.a_2<AuthManager> authManagerProvider) {
        this.contextProvider = contextProvider;
        this.authManagerProvider = authManagerProvider;
    }

    /**
     * Static construction path that skips the providers.
     */
    public static AuthStorage newInstance(Context context, AuthManager authManager) {
        return new AuthStorage(context, authManager);
    }

    public static AuthStorageFactory create(javax.a.a_2<Context> contextProvider,
            javax.a.a_2<AuthManager> authManagerProvider) {
        return new AuthStorageFactory(contextProvider, authManagerProvider);
    }

    public AuthStorage newAuthStorage() {
        // Fetches both dependencies from their providers again each call.
        return newInstance(contextProvider.d(), authManagerProvider.d());
    }

    @Override
    public Object d() {
        return newAuthStorage();
    }
}
