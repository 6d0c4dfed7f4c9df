/*
 * Exposes ActivityModule.provideEventAdapter as a Dagger Factory, created through its public
 * constructor. get() calls provide() and then provideFrom, which throws NullPointerException if
 * the module returns null. Each get() yields a new EventAdapter.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.ui.news.EventAdapter;

public final class EventAdapterFactory implements Factory<EventAdapter> {
  private ActivityModule module;

  public EventAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  public static EventAdapter provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideEventAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public EventAdapter provide() {
    return provideFrom(module);
  }

  @Override
  public EventAdapter get() {
    return this.provide();
  }
}
