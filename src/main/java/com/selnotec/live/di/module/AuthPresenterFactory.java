/*
 * Dagger-style provider that asks ActivityModule for the login presenter contract, feeding it a
 * LoginPresenter taken from the injected provider.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.auth.LoginPresenter;
import com.selnotec.live.ui.auth.LoginPresenterContract;
import com.selnotec.live.ui.auth.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthPresenterFactory implements Factory<LoginPresenterContract<LoginView>> {
  private ActivityModule component;

  private Provider<LoginPresenter<LoginView>> viewProvider;

  public AuthPresenterFactory(ActivityModule component,
      Provider<LoginPresenter<LoginView>> viewProvider) {
    this.component = component;
    this.viewProvider = viewProvider;
  }

  public static LoginPresenterContract<LoginView> provideAuthPresenter(ActivityModule instance,
      LoginPresenter<LoginView> view) {
    return Preconditions.checkNotNull(instance.provideAuthPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Draws a value from viewProvider on each call and stores nothing, so reuse depends on that
   * provider and the module; a null from the module throws NullPointerException with the message
   * given.
   */
  @Override
  public LoginPresenterContract<LoginView> get() {
    return provideAuthPresenter(component, viewProvider.get());
  }
}
