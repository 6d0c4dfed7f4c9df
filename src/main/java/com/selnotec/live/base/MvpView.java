package com.selnotec.live.base;

import androidx.annotation.StringRes;

/**
 * What every screen offers its presenter: toasts and a loading indicator.
 */
public interface MvpView {
    void showToast(String message);

    /**
     * Takes a string resource id instead of ready text.
     */
    void showToastResource(@StringRes int messageId);

    void showLoading();

    void hideLoading();
}
