/*
 * Assigns the login presenter directly to the dialog's package-private field.
 */
package com.selnotec.live.ui.auth;

public final class LoginDialogBinder {

    public static void bindPresenter(
            LoginDialog fragment,
            LoginPresenterContract<LoginView> fragmentPresenter) {
        fragment.presenter = fragmentPresenter;
    }
}
