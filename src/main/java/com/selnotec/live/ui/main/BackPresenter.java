/*
 * Presenter contract for BackView screens; it adds nothing to MvpPresenter.
 */
package com.selnotec.live.ui.main;

import com.selnotec.live.base.MvpPresenter;

public interface BackPresenter<V extends BackView> extends MvpPresenter<V> {
}
