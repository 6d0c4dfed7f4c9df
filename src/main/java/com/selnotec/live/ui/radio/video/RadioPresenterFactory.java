package com.selnotec.live.ui.radio.video;

import com.selnotec.live.data.AuthStore;

/**
 * Builds a new presenter from its providers each time one is asked for; the instances are not
 * cached.
 */
public final class RadioPresenterFactory<V extends RadioView>  implements dagger.internal.Factory<RadioPresenterImpl<V>> {

  private final javax.inject.Provider<AuthStore> get;
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public RadioPresenterFactory(javax.inject.Provider<AuthStore> get,javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.get = get;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends RadioView> RadioPresenterImpl<V> newPresenter(AuthStore store,io.reactivex.disposables.CompositeDisposable schedulerProvider) {
    return new RadioPresenterImpl<>(store,schedulerProvider);
  }

  public static <V extends RadioView> RadioPresenterFactory<V> createFactory(
      javax.inject.Provider<AuthStore> authStoreProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
      return new RadioPresenterFactory<>(authStoreProvider,schedulerProvider);
  }

  public RadioPresenterImpl<V> providePresenter() {
    // Both providers are read again on every call, so each presenter gets whatever they hold at
    // that time.
    return newPresenter(get.get(),schedulerProvider.get());
  }

  // Provider entry point
  @Override
  public RadioPresenterImpl<V> get() {
    return providePresenter();
  }
}
