/*
 * Puts the given presenter straight into the activity's package-private presenter field.
 */
package com.selnotec.live.ui.splash;

/**
 * Injector
 */
public final class SplashActivityInjector {
  public static void injectPresenter(
      SplashActivity target, SplashPresenter<SplashView> presenter) {
    target.presenter = presenter;
  }
}
