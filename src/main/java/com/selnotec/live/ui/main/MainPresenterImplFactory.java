package com.selnotec.live.ui.main;

import com.selnotec.live.data.AuthStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MainPresenterImpl on every get() call; no instance is reused between injections.
 */
public final class MainPresenterImplFactory<V extends MainView> implements Factory<MainPresenterImpl<V>> {
  private final Provider<AuthStore> serviceProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public MainPresenterImplFactory(
      Provider<AuthStore> serviceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MainPresenterImpl<V> get() {
    return newPresenter(serviceProvider.get(), schedulerProvider.get());
  }

  /**
   * Builds the presenter directly from resolved dependencies, bypassing the providers.
   */
  public static <V extends MainView> MainPresenterImpl<V> newPresenter(
      AuthStore service, io.reactivex.disposables.CompositeDisposable schedulerProvider) {
    return new MainPresenterImpl<V>(service, schedulerProvider);
  }

  public static <V extends MainView> MainPresenterImplFactory<V> create(
      Provider<AuthStore> serviceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new MainPresenterImplFactory<V>(serviceProvider, schedulerProvider);
  }
}
