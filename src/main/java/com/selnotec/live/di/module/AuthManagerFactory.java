/*
 * Adapts AppModule.provideAuthManager to Dagger's Factory interface. get() calls provide(), which
 * calls the static provideFrom; that asks the module and throws NullPointerException with the
 * given message if it returns null. Nothing is cached here, and DaggerAppComponent wraps it in
 * DoubleCheck.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.auth.AuthManager;

public final class AuthManagerFactory implements Factory<AuthManager> {
  private final AppModule module;

  public AuthManagerFactory(AppModule module) {
    this.module = module;
  }

  public static AuthManagerFactory create(AppModule module) {
    return new AuthManagerFactory(module);
  }

  public static AuthManager provideFrom(AppModule module) {
    return Preconditions.checkNotNull(module.provideAuthManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public AuthManager provide() {
    return provideFrom(module);
  }

  @Override
  public AuthManager get() {
    return this.provide();
  }
}
