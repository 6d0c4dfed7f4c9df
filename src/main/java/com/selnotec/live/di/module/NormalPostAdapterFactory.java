/*
 * Dagger-style factory that obtains a NormalPostAdapter from
 * ActivityModule.provideNormalPostAdapter.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.home.NormalPostAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NormalPostAdapterFactory implements Factory<NormalPostAdapter> {
  private ActivityModule component;

  public NormalPostAdapterFactory(ActivityModule component) {
    this.component = component;
  }

  /**
   * A null from the module raises NullPointerException with the message given; no instance is
   * stored here.
   */
  public static NormalPostAdapter provideNormalPostAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideNormalPostAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NormalPostAdapter get() {
    return provideNormalPostAdapter(component);
  }
}
