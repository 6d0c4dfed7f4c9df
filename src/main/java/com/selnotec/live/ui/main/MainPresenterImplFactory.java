/*
 * Creates MainPresenterImpl for Dagger. Each get() reads an AuthStore and a CompositeDisposable
 * from its providers and builds a new presenter with them. create and newPresenter offer the same
 * construction statically.
 */
package com.selnotec.live.ui.main;

import com.selnotec.live.data.AuthStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainPresenterImplFactory<V extends MainView> implements Factory<MainPresenterImpl<V>> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public MainPresenterImplFactory(
      Provider<AuthStore> authStoreProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    this.authStoreProvider = authStoreProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public MainPresenterImpl<V> get() {
    // The providers are queried on every call, so whether two presenters share an AuthStore
    // depends on how those providers are scoped.
    return newPresenter(authStoreProvider.get(), disposablesProvider.get());
  }

  public static <V extends MainView> MainPresenterImpl<V> newPresenter(
      AuthStore authStore, io.reactivex.disposables.CompositeDisposable disposables) {
    return new MainPresenterImpl<V>(authStore, disposables);
  }

  public static <V extends MainView> MainPresenterImplFactory<V> create(
      Provider<AuthStore> authStoreProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new MainPresenterImplFactory<V>(authStoreProvider, disposablesProvider);
  }
}
