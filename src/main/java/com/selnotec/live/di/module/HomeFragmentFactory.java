/*
 * Dagger-style factory whose get() asks ActivityModule.provideHomeFragment for a HomeFragment.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.home.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentFactory implements Factory<HomeFragment> {
  private ActivityModule component;

  public HomeFragmentFactory(ActivityModule component) {
    this.component = component;
  }

  /**
   * A null from the module throws NullPointerException with this message; no instance is cached
   * here.
   */
  public static HomeFragment provideHomeFragment(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeFragment get() {
    return provideHomeFragment(component);
  }
}
