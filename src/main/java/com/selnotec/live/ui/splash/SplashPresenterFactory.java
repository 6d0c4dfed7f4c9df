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
  private final Provider<CompositeDisposable> schedulerProvider;

  public SplashPresenterFactory(
      Provider<AuthStore> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends SplashView> SplashPresenterImpl<V> provideInstance(
      AuthStore dataManager, CompositeDisposable schedulerProvider) {
    return new SplashPresenterImpl<V>(dataManager, schedulerProvider);
  }

  public static <V extends SplashView> SplashPresenterFactory<V> create(
      Provider<AuthStore> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new SplashPresenterFactory<V>(dataManagerProvider, schedulerProvider);
  }

  /**
   * Both providers are read again on each call rather than cached at construction.
   */
  public SplashPresenterImpl<V> createPresenter() {
    return provideInstance(dataManagerProvider.get(), schedulerProvider.get());
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}
