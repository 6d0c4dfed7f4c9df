/*
 * Builds BackPresenterImpl instances for Dagger. Each get() call reads one AuthStore and one
 * CompositeDisposable from the two providers and passes them to the constructor, so every call
 * yields a new presenter. The static create and newPresenter do the same construction without
 * needing a factory instance.
 */
package com.selnotec.live.ui.main;

import com.selnotec.live.data.AuthStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BackPresenterFactory<V extends BackView> implements Factory<BackPresenterImpl<V>> {
  private final Provider<AuthStore> serviceProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public BackPresenterFactory(
      Provider<AuthStore> serviceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BackPresenterImpl<V> get() {
    // The providers are read at call time rather than in the constructor, so each presenter gets
    // whatever the providers return at that moment.
    return newPresenter(serviceProvider.get(), schedulerProvider.get());
  }

  public static <V extends BackView> BackPresenterImpl<V> newPresenter(
      AuthStore service, io.reactivex.disposables.CompositeDisposable schedulerProvider) {
    return new BackPresenterImpl<V>(service, schedulerProvider);
  }

  public static <V extends BackView> BackPresenterFactory<V> create(
      Provider<AuthStore> serviceProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new BackPresenterFactory<V>(serviceProvider, schedulerProvider);
  }
}
