/*
 * Dagger-style factory that obtains a PodCardSearchAdapter from
 * ActivityModule.providePodCardSearchAdapter.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.podcard.search.PodCardSearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PodCardSearchAdapterFactory implements Factory<PodCardSearchAdapter> {
  private ActivityModule component;

  public PodCardSearchAdapterFactory(ActivityModule component) {
    this.component = component;
  }

  public static PodCardSearchAdapter providePodCardSearchAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePodCardSearchAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No instance is stored, so each get() calls the module anew; a null from the module throws
   * NullPointerException.
   */
  @Override
  public PodCardSearchAdapter get() {
    return providePodCardSearchAdapter(component);
  }
}
