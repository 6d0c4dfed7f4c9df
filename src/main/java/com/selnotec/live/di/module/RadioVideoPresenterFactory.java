package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.ui.radio.video.RadioPresenter;
import com.selnotec.live.ui.radio.video.RadioPresenterImpl;
import com.selnotec.live.ui.radio.video.RadioView;

import javax.inject.Provider;

/**
 * Supplies RadioPresenter by passing the concrete RadioPresenterImpl through the module.
 */
public final class RadioVideoPresenterFactory implements Factory<RadioPresenter<RadioView>> {
  private final ActivityModule module;

  private final Provider<RadioPresenterImpl<RadioView>> presenterProvider;

  public RadioVideoPresenterFactory(
      ActivityModule module, Provider<RadioPresenterImpl<RadioView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static creator used by the component in place of the constructor.
   */
  public static RadioVideoPresenterFactory create(
          ActivityModule module, Provider<RadioPresenterImpl<RadioView>> presenterProvider) {
    return new RadioVideoPresenterFactory(module, presenterProvider);
  }

  /**
   * Rejects a null result from the module with NullPointerException.
   */
  public static RadioPresenter<RadioView> provideFrom(ActivityModule module, RadioPresenterImpl<RadioView> presenter) {
    return Preconditions.checkNotNull(module.provideRadioVideoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The presenter comes from presenterProvider each call; any caching depends on that provider.
   */
  public RadioPresenter<RadioView> provide() {
    return provideFrom(module, presenterProvider.get());
  }

  @Override
  public RadioPresenter<RadioView> get() {
    return this.provide();
  }
}
