package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() calls the module's creator again.
 */
public final class CallbackManagerFactory implements Factory<com.facebook.e_2> {
  private ActivityModule module;

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static com.facebook.e_2 provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideCallbackManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public com.facebook.e_2 provide() {
    return provideFrom(module);
  }

  @Override
  public com.facebook.e_2 get() {
    return this.provide();
  }
}
