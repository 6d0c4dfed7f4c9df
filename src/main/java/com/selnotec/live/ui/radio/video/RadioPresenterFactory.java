package com.selnotec.live.ui.radio.video;

import com.selnotec.live.data.AuthStore;

/**
 * Builds a new presenter from its providers each time one is asked for; the instances are not
 * cached.
 */
public final class RadioPresenterFactory<V extends RadioView>  implements a.a.b_2 {

  private final javax.a.a_2<AuthStore> get;
  private final javax.a.a_2<io.a.b.a_2> schedulerProvider;

  public RadioPresenterFactory(javax.a.a_2<AuthStore> get,javax.a.a_2<io.a.b.a_2> schedulerProvider) {
    this.get = get;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends RadioView> RadioPresenterImpl<V> newPresenter(AuthStore store,io.a.b.a_2 schedulerProvider) {
    return new RadioPresenterImpl<>(store,schedulerProvider);
  }

  public static <V extends RadioView> RadioPresenterFactory<V> createFactory(
      javax.a.a_2<AuthStore> authStoreProvider,
      javax.a.a_2<io.a.b.a_2> schedulerProvider) {
      return new RadioPresenterFactory<>(authStoreProvider,schedulerProvider);
  }

  public RadioPresenterImpl<V> providePresenter() {
    // Both providers are read again on every call, so each presenter gets whatever they hold at
    // that time.
    return newPresenter(get.d(),schedulerProvider.d());
  }

  // Untyped provider entry point
  @Override
  public Object d() {
    return providePresenter();
  }
}
