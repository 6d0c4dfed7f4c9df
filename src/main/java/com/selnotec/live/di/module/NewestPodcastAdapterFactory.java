/*
 * Dagger-style factory that obtains a NewestPodcastAdapter from
 * ActivityModule.provideNewestPodcastAdapter.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.podcard.detail.NewestPodcastAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewestPodcastAdapterFactory implements Factory<NewestPodcastAdapter> {
  private ActivityModule component;

  public NewestPodcastAdapterFactory(ActivityModule component) {
    this.component = component;
  }

  public static NewestPodcastAdapter provideNewestPodcastAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideNewestPodcastAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No instance is kept, so each get() calls the module anew; a null from the module throws
   * NullPointerException.
   */
  @Override
  public NewestPodcastAdapter get() {
    return provideNewestPodcastAdapter(component);
  }
}
