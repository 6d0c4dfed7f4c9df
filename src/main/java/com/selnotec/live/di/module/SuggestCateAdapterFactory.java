/*
 * Exposes ActivityModule.provideSuggestCateAdapter as a Dagger Factory, created through its public
 * constructor. get() calls provide() and then provideFrom, which throws NullPointerException if
 * null comes back. Each call builds a new adapter.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.ui.podcard.detail.SuggestCateAdapter;

public final class SuggestCateAdapterFactory implements Factory<SuggestCateAdapter> {
  private ActivityModule module;

  public SuggestCateAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  public static SuggestCateAdapter provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideSuggestCateAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SuggestCateAdapter provide() {
    return provideFrom(module);
  }

  @Override
  public SuggestCateAdapter get() {
    return this.provide();
  }
}
