/*
 * Exposes ActivityModule.provideSliderViewPodcastAdapter as a Dagger Factory, created through its
 * public constructor. get() calls provide() and then provideFrom, which throws
 * NullPointerException if the module returns null. Each call builds a new adapter.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.ui.podcard.SliderViewPodcastAdapter;

public final class SliderViewPodcastAdapterFactory implements Factory<SliderViewPodcastAdapter> {
  private ActivityModule module;

  public SliderViewPodcastAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  public static SliderViewPodcastAdapter provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideSliderViewPodcastAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SliderViewPodcastAdapter provide() {
    return provideFrom(module);
  }

  @Override
  public SliderViewPodcastAdapter get() {
    return this.provide();
  }
}
