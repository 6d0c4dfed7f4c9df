/*
 * Dagger-style factory whose get() asks ActivityModule.providePodcardFragment for a
 * PodcardFragment.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.podcard.PodcardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PodcardFragmentFactory implements Factory<PodcardFragment> {
  private ActivityModule component;

  public PodcardFragmentFactory(ActivityModule component) {
    this.component = component;
  }

  /**
   * A null from the module throws NullPointerException with this message; nothing is cached.
   */
  public static PodcardFragment providePodcardFragment(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePodcardFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PodcardFragment get() {
    return providePodcardFragment(component);
  }
}
