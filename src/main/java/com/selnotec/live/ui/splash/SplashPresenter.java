/*
 * Presenter contract for SplashView screens; adds nothing to MvpPresenter.
 */
package com.selnotec.live.ui.splash;

import com.selnotec.live.base.MvpPresenter;

public interface SplashPresenter<V extends SplashView> extends MvpPresenter<V> {
}
