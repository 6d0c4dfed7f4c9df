/*
 * Exposes AppModule.provideContext as a Dagger Factory. get() goes through provide() to
 * provideFrom, which throws NullPointerException on a null result. DaggerAppComponent uses it
 * unwrapped, so each get() re-reads the module, which returns the same Application.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context provideFrom(AppModule module) {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public Context provide() {
    return provideFrom(module);
  }

  @Override
  public Context get() {
    return this.provide();
  }
}
