/*
 * Dagger-style factory that obtains a PrioritizeNewsAdapter from
 * ActivityModule.providePrioritizeNewsAdapter.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.home.PrioritizeNewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrioritizeNewsAdapterFactory implements Factory<PrioritizeNewsAdapter> {
  private ActivityModule component;

  public PrioritizeNewsAdapterFactory(ActivityModule component) {
    this.component = component;
  }

  public static PrioritizeNewsAdapter providePrioritizeNewsAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePrioritizeNewsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No instance is kept, so each get() calls the module anew; a null from the module throws
   * NullPointerException.
   */
  @Override
  public PrioritizeNewsAdapter get() {
    return providePrioritizeNewsAdapter(component);
  }
}
