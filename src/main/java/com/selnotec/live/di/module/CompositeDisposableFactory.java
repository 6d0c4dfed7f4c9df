/*
 * Exposes ActivityModule.provideCompositeDisposable as a Dagger Factory. get() calls provide(),
 * which calls provideFrom. Because the module method uses new, every get() yields a separate
 * CompositeDisposable, and a null result would raise NullPointerException with the given message.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompositeDisposableFactory implements Factory<io.reactivex.disposables.CompositeDisposable> {
  private final ActivityModule module;

  public CompositeDisposableFactory(ActivityModule module) {
    this.module = module;
  }

  public static CompositeDisposableFactory create(ActivityModule module) {
    return new CompositeDisposableFactory(module);
  }

  public static io.reactivex.disposables.CompositeDisposable provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public io.reactivex.disposables.CompositeDisposable provide() {
    return provideFrom(module);
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return this.provide();
  }
}
