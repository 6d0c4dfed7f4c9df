/*
 * Builds SplashPresenterImpl instances for dependency injection. create wraps two providers, and
 * each createPresenter or get call pulls an AuthStore and a CompositeDisposable from them and
 * hands both to provideInstance. provideInstance calls the constructor, so every call returns a
 * new presenter and nothing is cached here. provideInstance can also be used on its own when both
 * dependencies are already at hand.
 */
package com.selnotec.live.ui.splash;

import com.selnotec.live.data.AuthStore;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Factory 
 */
public final class SplashPresenterFactory<V extends SplashView> implements Factory {
  private final Provider<AuthStore> dataManagerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SplashPresenterFactory(
      Provider<AuthStore> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends SplashView> SplashPresenterImpl<V> provideInstance(
      AuthStore authStore, CompositeDisposable compositeDisposable) {
    return new SplashPresenterImpl<V>(authStore, compositeDisposable);
  }

  public static <V extends SplashView> SplashPresenterFactory<V> create(
      Provider<AuthStore> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SplashPresenterFactory<V>(dataManagerProvider, compositeDisposableProvider);
  }

  public SplashPresenterImpl<V> createPresenter() {
    return provideInstance(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Raw Factory entry point; returns the same new presenter as createPresenter, typed as Object.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
