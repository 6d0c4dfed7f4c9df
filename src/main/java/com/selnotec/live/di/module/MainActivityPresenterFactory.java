/*
 * Supplies the main screen presenter: each get() draws a MainPresenterImpl from the injected
 * provider and passes it to the module, whose return value is handed out as
 * MainPresenter<MainView>.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.main.MainPresenter;
import com.selnotec.live.ui.main.MainPresenterImpl;
import com.selnotec.live.ui.main.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding MainPresenter<MainView> to the module's provideMainPresenter, fed by a
 * MainPresenterImpl provider.
 */
public final class MainActivityPresenterFactory implements Factory<MainPresenter<MainView>> {
  private final ActivityModule component;

  private final Provider<MainPresenterImpl<MainView>> presenterProvider;

  public MainActivityPresenterFactory(ActivityModule component,
      Provider<MainPresenterImpl<MainView>> presenterProvider) {
    this.component = component;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static counterpart of the constructor; it builds a new factory on each call, sharing the given
   * module and provider.
   */
  public static MainActivityPresenterFactory create(ActivityModule component,
      Provider<MainPresenterImpl<MainView>> presenterProvider) {
    return new MainActivityPresenterFactory(component, presenterProvider);
  }

  public static MainPresenter<MainView> provideMainPresenter(ActivityModule instance,
      MainPresenterImpl<MainView> presenter) {
    // The module method is provideMainPresenter; a null result throws with the message below.
    return Preconditions.checkNotNull(instance.provideMainPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainPresenter<MainView> get() {
    // Nothing is cached here, so each get() calls presenterProvider.get() again and any reuse
    // depends on that provider.
    return provideMainPresenter(component, presenterProvider.get());
  }
}
