/*
 * Builds SamplePresenterImpl instances for dependency injection. create wraps two providers, and
 * each createPresenter or get call pulls an AuthStore and a CompositeDisposable from them and
 * hands both to provideInstance. provideInstance calls the constructor, so every call returns a
 * new presenter and nothing is cached here. provideInstance can also be used on its own when both
 * dependencies are already at hand.
 */
package com.selnotec.live.ui.sample;

import com.selnotec.live.data.AuthStore;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Factory 
 */
public final class SamplePresenterFactory<V extends SampleView> implements Factory {
  private final Provider<AuthStore> dataManagerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SamplePresenterFactory(
      Provider<AuthStore> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends SampleView> SamplePresenterImpl<V> provideInstance(
      AuthStore authStore, CompositeDisposable compositeDisposable) {
    return new SamplePresenterImpl<V>(authStore, compositeDisposable);
  }

  public static <V extends SampleView> SamplePresenterFactory<V> create(
      Provider<AuthStore> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SamplePresenterFactory<V>(dataManagerProvider, compositeDisposableProvider);
  }

  public SamplePresenterImpl<V> createPresenter() {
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
