/*
 * Exposes AppModule.provideEventBus as a Dagger Factory. Each get() runs provide() and then
 * provideFrom, which throws NullPointerException on a null result, and returns a new EventBus.
 * DaggerAppComponent's DoubleCheck wrapper is why MainApp's two EventBus setters share one object.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.util.rx.EventBus;

public final class EventBusFactory implements Factory<EventBus> {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    this.module = module;
  }

  public static EventBusFactory create(AppModule module) {
    return new EventBusFactory(module);
  }

  public static EventBus provideFrom(AppModule module) {
    return Preconditions.checkNotNull(module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public EventBus provide() {
    return provideFrom(module);
  }

  @Override
  public EventBus get() {
    return this.provide();
  }
}
