/*
 * Exposes ActivityModule.provideVovMediaAdapter as a Dagger Factory. get() goes through provide()
 * to provideFrom, which throws NullPointerException on a null result. Each call yields a new
 * adapter from the module.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.ui.home.VovMediaAdapter;

public final class VovMediaAdapterFactory implements Factory<VovMediaAdapter> {
  private ActivityModule module;

  public VovMediaAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  public static VovMediaAdapter provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideVovMediaAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public VovMediaAdapter provide() {
    return provideFrom(module);
  }

  @Override
  public VovMediaAdapter get() {
    return this.provide();
  }
}
