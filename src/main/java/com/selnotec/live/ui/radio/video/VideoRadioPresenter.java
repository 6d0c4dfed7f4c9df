/*
 * Presenter contract for the video screen; it adds nothing to MvpPresenter.
 */
package com.selnotec.live.ui.radio.video;

import com.selnotec.live.base.MvpPresenter;

public interface VideoRadioPresenter<V extends VideoRadioView> extends MvpPresenter<V> {

}
