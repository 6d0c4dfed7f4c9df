/*
 * Exposes ActivityModule.provideGridLayoutManager3 as a Dagger Factory for a three-column grid.
 * get() passes through provide() to provideFrom, which throws NullPointerException on null. Each
 * call yields a new manager tied to the activity's Context.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridLayoutManager3Factory implements Factory<GridLayoutManager> {
  private ActivityModule module;

  public GridLayoutManager3Factory(ActivityModule module) {
    this.module = module;
  }

  public static GridLayoutManager provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideGridLayoutManager3(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public GridLayoutManager provide() {
    return provideFrom(module);
  }

  @Override
  public GridLayoutManager get() {
    return this.provide();
  }
}
