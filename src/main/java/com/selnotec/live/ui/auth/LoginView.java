package com.selnotec.live.ui.auth;

import com.selnotec.live.base.MvpView;

/**
 * View contract for the login dialog; no methods beyond MvpView.
 */
public interface LoginView extends MvpView {
}
