/*
 * Puts the given presenter straight into a WebLoaderFragment's package-private presenter field.
 */
package com.selnotec.live.ui.webloader;

/**
 * Injector
 */
public final class WebLoaderFragmentInjector {
  public static void injectPresenter(
      WebLoaderFragment target, WebLoaderPresenterImpl<WebLoaderView> presenter) {
    target.presenter = presenter;
  }
}
