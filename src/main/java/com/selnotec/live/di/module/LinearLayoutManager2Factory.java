/*
 * Dagger-style factory supplying a LinearLayoutManager from ActivityModule.
 */
package com.selnotec.live.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinearLayoutManager2Factory implements Factory<LinearLayoutManager> {
  private ActivityModule component;

  public LinearLayoutManager2Factory(ActivityModule component) {
    this.component = component;
  }

  /**
   * Delegates to the module's provideLinearLayoutManager; a null result throws
   * NullPointerException with the given message, and nothing is cached between get() calls.
   */
  public static LinearLayoutManager provideLinearLayoutManager2(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLinearLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LinearLayoutManager get() {
    return provideLinearLayoutManager2(component);
  }
}
