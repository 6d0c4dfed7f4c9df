package com.selnotec.live.di.module;

import com.selnotec.live.ui.main.MainPresenter;
import com.selnotec.live.ui.main.MainPresenterImpl;
import com.selnotec.live.ui.main.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding MainPresenter<MainView> to the module's provideMenuPresenter, fed by a
 * MainPresenterImpl provider.
 */
public final class MainPresenterFactory2 implements Factory<MainPresenter<MainView>> {
  private final ActivityModule component;

  private final Provider<MainPresenterImpl<MainView>> presenterProvider;

  /**
   * Both arguments are kept as given; get() later dereferences each, so neither may be null.
   */
  public MainPresenterFactory2(ActivityModule component,
      Provider<MainPresenterImpl<MainView>> presenterProvider) {
    this.component = component;
    this.presenterProvider = presenterProvider;
  }

  public static MainPresenterFactory2 create(ActivityModule component,
      Provider<MainPresenterImpl<MainView>> presenterProvider) {
    return new MainPresenterFactory2(component, presenterProvider);
  }

  public static MainPresenter<MainView> provideMainPresenter(ActivityModule instance,
      MainPresenterImpl<MainView> presenter) {
    // The module method is provideMenuPresenter; a null result throws with the message below.
    return Preconditions.checkNotNull(instance.provideMenuPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainPresenter<MainView> get() {
    // The provider is asked for a presenter on every get(), so scoping depends on that provider.
    return provideMainPresenter(component, presenterProvider.get());
  }
}
