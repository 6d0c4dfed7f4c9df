/*
 * Dagger-style factory supplying the LinearLayoutManager built by
 * ActivityModule.provideHorizontalLayoutManager.
 */
package com.selnotec.live.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HorizontalLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private ActivityModule component;

  public HorizontalLayoutManagerFactory(ActivityModule component) {
    this.component = component;
  }

  public static LinearLayoutManager provideHorizontalLayoutManager(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideHorizontalLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the module on each get(), so whether callers share a layout manager depends on that
   * module method; a null result throws NullPointerException.
   */
  @Override
  public LinearLayoutManager get() {
    return provideHorizontalLayoutManager(component);
  }
}
