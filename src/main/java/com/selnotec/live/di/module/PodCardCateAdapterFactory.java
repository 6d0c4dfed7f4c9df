/*
 * Dagger-style factory that obtains a PodCardCateAdapter from
 * ActivityModule.providePodCardCateAdapter.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.podcard.category.PodCardCateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PodCardCateAdapterFactory implements Factory<PodCardCateAdapter> {
  private ActivityModule component;

  public PodCardCateAdapterFactory(ActivityModule component) {
    this.component = component;
  }

  /**
   * A null from the module raises NullPointerException with the message given; nothing is kept
   * between calls.
   */
  public static PodCardCateAdapter providePodCardCateAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePodCardCateAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PodCardCateAdapter get() {
    return providePodCardCateAdapter(component);
  }
}
