/*
 * Dagger-style factory that obtains a NewsPostAdapter from ActivityModule.provideNewsPostAdapter.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.home.NewsPostAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsPostAdapterFactory implements Factory<NewsPostAdapter> {
  private ActivityModule component;

  public NewsPostAdapterFactory(ActivityModule component) {
    this.component = component;
  }

  public static NewsPostAdapter provideNewsPostAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideNewsPostAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the module on each get() without caching; a null result throws NullPointerException.
   */
  @Override
  public NewsPostAdapter get() {
    return provideNewsPostAdapter(component);
  }
}
