/*
 * Dagger-style factory that obtains a PodCardAdapter from ActivityModule.providePodCardAdapter.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.podcard.PodCardAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PodCardAdapterFactory implements Factory<PodCardAdapter> {
  private ActivityModule component;

  public PodCardAdapterFactory(ActivityModule component) {
    this.component = component;
  }

  public static PodCardAdapter providePodCardAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePodCardAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each get() calls the module again without caching; a null result throws NullPointerException.
   */
  @Override
  public PodCardAdapter get() {
    return providePodCardAdapter(component);
  }
}
