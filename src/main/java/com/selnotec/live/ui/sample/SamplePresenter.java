/*
 * Presenter contract for SampleView screens; adds nothing to MvpPresenter.
 */
package com.selnotec.live.ui.sample;

import com.selnotec.live.base.MvpPresenter;

public interface SamplePresenter<V extends SampleView> extends MvpPresenter<V> {
}
