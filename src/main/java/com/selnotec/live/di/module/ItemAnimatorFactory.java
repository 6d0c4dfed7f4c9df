/*
 * Exposes ActivityModule.provideItemAnimator as a Dagger Factory typed as SimpleItemAnimator.
 * get() goes through provide() to provideFrom, which throws NullPointerException on a null result.
 * Each call returns a new DefaultItemAnimator from the module.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemAnimatorFactory implements Factory<androidx.recyclerview.widget.SimpleItemAnimator> {
  private ActivityModule module;

  public ItemAnimatorFactory(ActivityModule module) {
    this.module = module;
  }

  public static androidx.recyclerview.widget.SimpleItemAnimator provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideItemAnimator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public androidx.recyclerview.widget.SimpleItemAnimator provide() {
    return provideFrom(module);
  }

  @Override
  public androidx.recyclerview.widget.SimpleItemAnimator get() {
    return this.provide();
  }
}
