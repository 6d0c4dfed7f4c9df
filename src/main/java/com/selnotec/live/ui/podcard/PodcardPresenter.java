/*
 * Presenter contract for the podcast home screen; it adds nothing beyond MvpPresenter.
 */
package com.selnotec.live.ui.podcard;

import com.selnotec.live.base.MvpPresenter;

public interface PodcardPresenter<V extends PodcardView> extends MvpPresenter<V> {
}
