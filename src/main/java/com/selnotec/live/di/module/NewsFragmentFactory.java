/*
 * Dagger-style factory whose get() asks ActivityModule.provideNewsFragment for a NewsFragment.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.news.NewsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsFragmentFactory implements Factory<NewsFragment> {
  private ActivityModule component;

  public NewsFragmentFactory(ActivityModule component) {
    this.component = component;
  }

  /**
   * A null from the module throws NullPointerException with this message; nothing is cached.
   */
  public static NewsFragment provideNewsFragment(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideNewsFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewsFragment get() {
    return provideNewsFragment(component);
  }
}
