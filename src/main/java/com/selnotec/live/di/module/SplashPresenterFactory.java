/*
 * Supplies SplashPresenter<SplashView> by taking a SplashPresenterImpl from presenterProvider and
 * passing it to ActivityModule.provideSplashPresenter, which returns it unchanged as the
 * interface. get() delegates to provide(), and provide() to the static provideFrom. provideFrom
 * throws NullPointerException with the given message if the module yields null. Nothing is stored,
 * so each get() returns what presenterProvider currently supplies.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.ui.splash.SplashPresenter;
import com.selnotec.live.ui.splash.SplashPresenterImpl;
import com.selnotec.live.ui.splash.SplashView;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter<SplashView>> {
  private final ActivityModule module;

  /**
   * Read on every get(), before the module binding step.
   */
  private final Provider<SplashPresenterImpl<SplashView>> presenterProvider;

  public SplashPresenterFactory(
      ActivityModule module, Provider<SplashPresenterImpl<SplashView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static SplashPresenterFactory create(
          ActivityModule module, Provider<SplashPresenterImpl<SplashView>> presenterProvider) {
    return new SplashPresenterFactory(module, presenterProvider);
  }

  public static SplashPresenter<SplashView> provideFrom(ActivityModule module, SplashPresenterImpl<SplashView> presenter) {
    return Preconditions.checkNotNull(module.provideSplashPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SplashPresenter<SplashView> provide() {
    return provideFrom(module, presenterProvider.get());
  }

  @Override
  public SplashPresenter<SplashView> get() {
    return this.provide();
  }
}
