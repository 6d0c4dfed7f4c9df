/*
 * Exposes AppModule.provideGson, which delegates to ApiClient.buildGson, as a Dagger Factory.
 * get() calls provide() and then provideFrom, which throws NullPointerException on null. The
 * component wraps this in DoubleCheck, so one Gson is shared.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<com.google.gson.Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  public static com.google.gson.Gson provideFrom(AppModule module) {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public com.google.gson.Gson provide() {
    return provideFrom(module);
  }

  @Override
  public com.google.gson.Gson get() {
    return this.provide();
  }
}
