/*
 * Dialog with Facebook and Google sign-in buttons that passes each tap to a LoginListener set by
 * the caller. newInstance stores whether touches outside the dialog cancel it, and initView
 * applies that choice. The presenter is injected and attached in onCreateView and detached in
 * onDestroy; nothing else here uses it.
 */
package com.selnotec.live.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseDialogFragment;
import com.selnotec.live.di.UiInjector;

public class LoginDialog extends BaseDialogFragment implements LoginView {

    public static final String TAG = LoginDialog.class.getSimpleName();

    @Inject
    LoginPresenterContract<LoginView> presenter;

    private LoginListener listener;

    public LoginDialog() {
    }

    /**
     * Use this factory rather than the constructor, because initView reads the argument bundle it
     * sets.
     */
    public static LoginDialog newInstance(Boolean canTouchOutSide) {
        LoginDialog dialog = new LoginDialog();
        Bundle args = new Bundle();
        args.putBoolean("ARG_CAN_TOUCH_OUT_SIDE", canTouchOutSide);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login, container, false);

        // Injection, view binding and attaching the presenter all need a component. Without one
        // the view is returned unbound and its buttons get no click handlers.
        UiInjector uiInjector = getComponent();
        if (uiInjector != null) {
            uiInjector.inject(this);
            this.setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
        return view;
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public LoginDialog setListener(LoginListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void initView(View view) {
        // Defaults to true, so touches outside cancel the dialog when the flag is missing.
        boolean canTouchOutSide = getArguments().getBoolean("ARG_CAN_TOUCH_OUT_SIDE", true);
        getDialog().setCanceledOnTouchOutside(canTouchOutSide);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick
    public void onViewClicked(View view) {
        // Taps are dropped while no listener is set.
        switch (view.getId()) {
            case R.id.btnLoginFb:
                // Login with facebook
                if (listener != null) {
                    listener.onFacebookLogin();
                }
                break;
            case R.id.btnLoginGG:
                // Login with google
                if (listener != null) {
                    listener.onGoogleLogin();
                }
                break;
            default:
                break;
        }
    }

    public interface LoginListener {

        void onGoogleLogin();

        void onFacebookLogin();
    }
}
