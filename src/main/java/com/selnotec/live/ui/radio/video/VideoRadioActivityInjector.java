/*
 * Assigns the presenter to the activity's package-visible field, so that field must stay
 * non-private.
 */
package com.selnotec.live.ui.radio.video;

public final class VideoRadioActivityInjector  {

  public static void injectPresenter(final VideoRadioActivity instance,final VideoRadioPresenter<VideoRadioView> presenter) {
    instance.presenter = presenter;
  }

}
