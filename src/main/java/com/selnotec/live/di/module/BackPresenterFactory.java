/*
 * Supplies BackPresenter<BackView> by fetching a BackPresenterImpl from presenterProvider and
 * passing it through ActivityModule.provideBackPresenter, which returns it unchanged as the
 * interface type. get() delegates to provide(), which delegates to the static provideFrom. That
 * helper throws NullPointerException with the given message if the module returns null. Nothing is
 * cached here, so each get() returns whatever presenterProvider.get() yields at that moment.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.ui.main.BackPresenter;
import com.selnotec.live.ui.main.BackPresenterImpl;
import com.selnotec.live.ui.main.BackView;

import javax.inject.Provider;

public final class BackPresenterFactory implements Factory<BackPresenter<BackView>> {
  private final ActivityModule module;

  private final Provider<BackPresenterImpl<BackView>> presenterProvider;

  public BackPresenterFactory(
      ActivityModule module, Provider<BackPresenterImpl<BackView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static BackPresenterFactory create(
          ActivityModule module, Provider<BackPresenterImpl<BackView>> presenterProvider) {
    return new BackPresenterFactory(module, presenterProvider);
  }

  public static BackPresenter<BackView> provideFrom(ActivityModule module, BackPresenterImpl<BackView> presenter) {
    return Preconditions.checkNotNull(module.provideBackPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public BackPresenter<BackView> provide() {
    return provideFrom(module, presenterProvider.get());
  }

  @Override
  public BackPresenter<BackView> get() {
    return this.provide();
  }
}
