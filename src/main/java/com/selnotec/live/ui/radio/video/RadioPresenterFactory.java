/*
 * Builds VideoRadioPresenterImpl instances for dependency injection. A factory keeps two
 * providers, and on each get call it pulls an AuthStore and a CompositeDisposable from them and
 * constructs the presenter through newPresenter.
 */
package com.selnotec.live.ui.radio.video;

import com.selnotec.live.data.AuthStore;

public final class RadioPresenterFactory<V extends VideoRadioView>  implements dagger.internal.Factory<VideoRadioPresenterImpl<V>> {

  private final javax.inject.Provider<AuthStore> authStoreProvider;
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  /**
   * Stores the providers without calling them, so nothing is fetched until get runs.
   */
  public RadioPresenterFactory(javax.inject.Provider<AuthStore> authStoreProvider,javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    this.authStoreProvider = authStoreProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Direct construction path that needs no providers; get ends here too.
   */
  public static <V extends VideoRadioView> VideoRadioPresenterImpl<V> newPresenter(AuthStore store,io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    return new VideoRadioPresenterImpl<>(store,compositeDisposable);
  }

  public static <V extends VideoRadioView> RadioPresenterFactory<V> createFactory(
      javax.inject.Provider<AuthStore> authStoreProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
      return new RadioPresenterFactory<>(authStoreProvider,compositeDisposableProvider);
  }

  public VideoRadioPresenterImpl<V> providePresenter() {
    // Every call makes a new presenter, so a caller that needs one shared instance has to keep it.
    return newPresenter(authStoreProvider.get(),compositeDisposableProvider.get());
  }

  // Provider entry point
  @Override
  public VideoRadioPresenterImpl<V> get() {
    return providePresenter();
  }
}
