/*
 * Wraps ActivityModule.provideCallbackManager as a Dagger Factory, created through its public
 * constructor. get() calls provide(), which calls the static provideFrom; that throws
 * NullPointerException if the module returns null. Each get() asks the module again.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallbackManagerFactory implements Factory<com.facebook.CallbackManager> {
  private ActivityModule module;

  public CallbackManagerFactory(ActivityModule module) {
    this.module = module;
  }

  public static com.facebook.CallbackManager provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideCallbackManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public com.facebook.CallbackManager provide() {
    return provideFrom(module);
  }

  @Override
  public com.facebook.CallbackManager get() {
    return this.provide();
  }
}
