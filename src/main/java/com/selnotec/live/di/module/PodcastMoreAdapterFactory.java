/*
 * Dagger-style factory that obtains a PodcastMoreAdapter from
 * ActivityModule.providePodcastMoreAdapter.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.podcard.search.podcast.PodcastMoreAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PodcastMoreAdapterFactory implements Factory<PodcastMoreAdapter> {
  private ActivityModule component;

  public PodcastMoreAdapterFactory(ActivityModule component) {
    this.component = component;
  }

  public static PodcastMoreAdapter providePodcastMoreAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePodcastMoreAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each get() calls the module again and keeps nothing; a null result throws
   * NullPointerException.
   */
  @Override
  public PodcastMoreAdapter get() {
    return providePodcastMoreAdapter(component);
  }
}
