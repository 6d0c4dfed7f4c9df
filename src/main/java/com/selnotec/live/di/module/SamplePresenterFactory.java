/*
 * Supplies SamplePresenter<SampleView> by taking a SamplePresenterImpl from presenterProvider and
 * routing it through ActivityModule.provideSamplePresenter, which returns the same object as the
 * interface type. get() calls provide(), which calls the static provideFrom. That method throws
 * NullPointerException with the given message when the module returns null. With no caching here,
 * each get() reflects whatever presenterProvider hands back.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.ui.sample.SamplePresenter;
import com.selnotec.live.ui.sample.SamplePresenterImpl;
import com.selnotec.live.ui.sample.SampleView;

import javax.inject.Provider;

public final class SamplePresenterFactory implements Factory<SamplePresenter<SampleView>> {
  private final ActivityModule module;

  /**
   * Queried on every get(); its scoping decides whether presenters are shared.
   */
  private final Provider<SamplePresenterImpl<SampleView>> presenterProvider;

  public SamplePresenterFactory(
      ActivityModule module, Provider<SamplePresenterImpl<SampleView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static SamplePresenterFactory create(
          ActivityModule module, Provider<SamplePresenterImpl<SampleView>> presenterProvider) {
    return new SamplePresenterFactory(module, presenterProvider);
  }

  public static SamplePresenter<SampleView> provideFrom(ActivityModule module, SamplePresenterImpl<SampleView> presenter) {
    return Preconditions.checkNotNull(module.provideSamplePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SamplePresenter<SampleView> provide() {
    return provideFrom(module, presenterProvider.get());
  }

  @Override
  public SamplePresenter<SampleView> get() {
    return this.provide();
  }
}
