/*
 * Puts the given presenter straight into the activity's package-private presenter field.
 */
package com.selnotec.live.ui.sample;

/**
 * Injector
 */
public final class SampleActivityInjector {
  public static void injectPresenter(
      SampleActivity target, SamplePresenter<SampleView> presenter) {
    target.presenter = presenter;
  }
}
