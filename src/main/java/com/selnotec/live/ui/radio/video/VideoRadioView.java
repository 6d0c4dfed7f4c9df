/*
 * View type for the video screen, adding nothing to MvpView.
 */
package com.selnotec.live.ui.radio.video;

import com.selnotec.live.base.MvpView;

public interface VideoRadioView extends MvpView {
}
