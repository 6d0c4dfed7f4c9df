/*
 * Exposes ActivityModule.provideRadioChannelAdapter as a Dagger Factory, created through its
 * public constructor. get() calls provide() and then provideFrom, which throws
 * NullPointerException if the module returns null. Each call builds a new adapter.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.ui.radio.RadioChannelAdapter;

public final class RadioChannelAdapterFactory implements Factory<RadioChannelAdapter> {
  private ActivityModule module;

  public RadioChannelAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  public static RadioChannelAdapter provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideRadioChannelAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public RadioChannelAdapter provide() {
    return provideFrom(module);
  }

  @Override
  public RadioChannelAdapter get() {
    return this.provide();
  }
}
