package com.selnotec.live.ui.home;

import com.selnotec.live.base.MvpPresenter;

/**
 * Adds nothing to MvpPresenter; it serves as the home screen's presenter type.
 */
public interface HomePresenter extends MvpPresenter {
}
