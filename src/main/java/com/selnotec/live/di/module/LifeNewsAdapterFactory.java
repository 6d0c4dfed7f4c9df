/*
 * Dagger-style factory that obtains a LifeNewsAdapter from ActivityModule.provideLifeNewsAdapter.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.home.LifeNewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifeNewsAdapterFactory implements Factory<LifeNewsAdapter> {
  private ActivityModule component;

  public LifeNewsAdapterFactory(ActivityModule component) {
    this.component = component;
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message shown; nothing is
   * cached.
   */
  public static LifeNewsAdapter provideLifeNewsAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLifeNewsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LifeNewsAdapter get() {
    return provideLifeNewsAdapter(component);
  }
}
