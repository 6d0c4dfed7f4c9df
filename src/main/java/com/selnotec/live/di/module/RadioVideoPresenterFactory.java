/*
 * Each get() pulls a VideoRadioPresenterImpl from presenterProvider and hands it to
 * ActivityModule.provideRadioVideoPresenter, which returns it unchanged. The chain runs from get()
 * to provide() to the static provideFrom, which throws NullPointerException with the given message
 * if the module returns null. No instance is cached here, so presenterProvider decides whether
 * repeated calls share a presenter.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.ui.radio.video.VideoRadioPresenter;
import com.selnotec.live.ui.radio.video.VideoRadioPresenterImpl;
import com.selnotec.live.ui.radio.video.VideoRadioView;

import javax.inject.Provider;

/**
 * Supplies VideoRadioPresenter by passing the concrete VideoRadioPresenterImpl through the module.
 */
public final class RadioVideoPresenterFactory implements Factory<VideoRadioPresenter<VideoRadioView>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter, queried once per get() before the module is called.
   */
  private final Provider<VideoRadioPresenterImpl<VideoRadioView>> presenterProvider;

  public RadioVideoPresenterFactory(
      ActivityModule module, Provider<VideoRadioPresenterImpl<VideoRadioView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static RadioVideoPresenterFactory create(
          ActivityModule module, Provider<VideoRadioPresenterImpl<VideoRadioView>> presenterProvider) {
    return new RadioVideoPresenterFactory(module, presenterProvider);
  }

  public static VideoRadioPresenter<VideoRadioView> provideFrom(ActivityModule module, VideoRadioPresenterImpl<VideoRadioView> presenter) {
    return Preconditions.checkNotNull(module.provideRadioVideoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public VideoRadioPresenter<VideoRadioView> provide() {
    return provideFrom(module, presenterProvider.get());
  }

  @Override
  public VideoRadioPresenter<VideoRadioView> get() {
    return this.provide();
  }
}
