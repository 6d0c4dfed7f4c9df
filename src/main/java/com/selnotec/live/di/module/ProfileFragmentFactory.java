/*
 * Dagger-style factory whose get() asks ActivityModule.provideProfileFragment for a
 * ProfileFragment.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.profile.ProfileFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFragmentFactory implements Factory<ProfileFragment> {
  private ActivityModule component;

  public ProfileFragmentFactory(ActivityModule component) {
    this.component = component;
  }

  /**
   * A null from the module throws NullPointerException with this message; nothing is cached.
   */
  public static ProfileFragment provideProfileFragment(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideProfileFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileFragment get() {
    return provideProfileFragment(component);
  }
}
