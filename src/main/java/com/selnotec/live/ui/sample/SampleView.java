/*
 * View contract for the sample screen; declares nothing beyond MvpView.
 */
package com.selnotec.live.ui.sample;

import com.selnotec.live.base.MvpView;

public interface SampleView extends MvpView {

}
