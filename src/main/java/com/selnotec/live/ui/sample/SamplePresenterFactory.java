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
  private final Provider<CompositeDisposable> schedulerProvider;

  public SamplePresenterFactory(
      Provider<AuthStore> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static path that builds a presenter from ready values without going through the providers.
   */
  public static <V extends SampleView> SamplePresenterImpl<V> provideInstance(
      AuthStore dataManager, CompositeDisposable schedulerProvider) {
    return new SamplePresenterImpl<V>(dataManager, schedulerProvider);
  }

  public static <V extends SampleView> SamplePresenterFactory<V> create(
      Provider<AuthStore> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new SamplePresenterFactory<V>(dataManagerProvider, schedulerProvider);
  }

  /**
   * Both providers are read again on each call rather than cached at construction.
   */
  public SamplePresenterImpl<V> createPresenter() {
    return provideInstance(dataManagerProvider.get(), schedulerProvider.get());
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}
