package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() builds a new DefaultItemAnimator from the module.
 */
public final class ItemAnimatorFactory implements Factory<androidx.recyclerview.widget.s> {
  private ActivityModule module;

  /**
   * Null from the module throws NullPointerException.
   */
  public static androidx.recyclerview.widget.s provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideItemAnimator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public androidx.recyclerview.widget.s provide() {
    return provideFrom(module);
  }

  @Override
  public androidx.recyclerview.widget.s get() {
    return this.provide();
  }
}
