package com.selnotec.live.ui.auth;

import com.selnotec.live.base.BaseUi;

/**
 * View contract for the login dialog; no methods beyond BaseUi.
 */
public interface LoginView extends BaseUi {
}
