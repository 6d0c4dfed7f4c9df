/*
 * Exposes ActivityModule.provideSubPodcastAdapter as a Dagger Factory, created through its public
 * constructor. get() calls provide() and then provideFrom, which throws NullPointerException on a
 * null result. Every call yields a new adapter.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.ui.podcard.category.subcate.SubPodcastAdapter;

public final class SubPodcastAdapterFactory implements Factory<SubPodcastAdapter> {
  private ActivityModule module;

  public SubPodcastAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  public static SubPodcastAdapter provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideSubPodcastAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SubPodcastAdapter provide() {
    return provideFrom(module);
  }

  @Override
  public SubPodcastAdapter get() {
    return this.provide();
  }
}
