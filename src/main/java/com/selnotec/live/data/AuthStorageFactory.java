/*
 * Dagger factory that asks its two providers for a Context and an AuthManager each time an
 * AuthStorage is requested, so whether two AuthStorage objects share one AuthManager depends on
 * how that provider is scoped. The static newInstance builds one from values the caller already
 * holds, without touching any provider.
 */
package com.selnotec.live.data;

import android.content.Context;

import com.selnotec.live.auth.AuthManager;

/**
 * Provider that builds a new AuthStorage on every get() call, with no caching.
 */
public final class AuthStorageFactory implements dagger.internal.Factory<AuthStorage> {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<AuthManager> authManagerProvider;

    public AuthStorageFactory(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AuthManager> authManagerProvider) {
        this.contextProvider = contextProvider;
        this.authManagerProvider = authManagerProvider;
    }

    public static AuthStorage newInstance(Context context, AuthManager authManager) {
        return new AuthStorage(context, authManager);
    }

    public static AuthStorageFactory create(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AuthManager> authManagerProvider) {
        return new AuthStorageFactory(contextProvider, authManagerProvider);
    }

    public AuthStorage newAuthStorage() {
        return newInstance(contextProvider.get(), authManagerProvider.get());
    }

    @Override
    public AuthStorage get() {
        return newAuthStorage();
    }
}
