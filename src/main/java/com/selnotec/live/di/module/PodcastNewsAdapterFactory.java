/*
 * Dagger-style factory that obtains a PodcastNewsAdapter from
 * ActivityModule.providePodcastNewsAdapter.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.home.PodcastNewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PodcastNewsAdapterFactory implements Factory<PodcastNewsAdapter> {
  private ActivityModule component;

  public PodcastNewsAdapterFactory(ActivityModule component) {
    this.component = component;
  }

  /**
   * A null from the module raises NullPointerException with the message given; no instance is
   * stored.
   */
  public static PodcastNewsAdapter providePodcastNewsAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePodcastNewsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PodcastNewsAdapter get() {
    return providePodcastNewsAdapter(component);
  }
}
