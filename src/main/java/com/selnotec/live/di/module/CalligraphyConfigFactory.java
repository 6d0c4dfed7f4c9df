/*
 * Exposes AppModule.provideCalligraphyConfig as a Dagger Factory, with create() as the static
 * constructor DaggerAppComponent uses. get() calls provide(), which calls provideFrom; that throws
 * NullPointerException if the module yields null. The factory builds a new config on every get(),
 * and the component's DoubleCheck wrapper is what keeps a single one.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

public final class CalligraphyConfigFactory implements Factory<CalligraphyConfig> {
  private final AppModule module;

  public CalligraphyConfigFactory(AppModule module) {
    this.module = module;
  }

  public static CalligraphyConfigFactory create(AppModule module) {
    return new CalligraphyConfigFactory(module);
  }

  public static CalligraphyConfig provideFrom(AppModule module) {
    return Preconditions.checkNotNull(module.provideCalligraphyConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public CalligraphyConfig provide() {
    return provideFrom(module);
  }

  @Override
  public CalligraphyConfig get() {
    return this.provide();
  }
}
