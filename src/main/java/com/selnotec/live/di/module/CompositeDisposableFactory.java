package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() creates a separate container from the module.
 */
public final class CompositeDisposableFactory implements Factory<io.a.b.a_2> {
  private final ActivityModule module;

  public CompositeDisposableFactory(ActivityModule module) {
    this.module = module;
  }

  public static CompositeDisposableFactory create(ActivityModule module) {
    return new CompositeDisposableFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static io.a.b.a_2 provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public io.a.b.a_2 provide() {
    return provideFrom(module);
  }

  @Override
  public io.a.b.a_2 get() {
    return this.provide();
  }
}
