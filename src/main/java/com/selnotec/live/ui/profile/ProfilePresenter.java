/*
 * Runs the profile logout flow and reports login state for ProfileFragment. fetchPushToken asks
 * Firebase Messaging for the current token, and handleTokenResult sends it to the token-deletion
 * API call with loading shown and hidden around the request. handleLogoutResult then clears the
 * auth store and notifies the view. A failed token fetch or a request error shows a generic error
 * toast, while a response that is not successful changes nothing.
 */
package com.selnotec.live.ui.profile;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.data.api.PushParams;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.util.rx.RxUtils;

public class ProfilePresenter<V extends ProfileView> extends BasePresenter<V> implements ProfilePresenterContract<V> {
    public ProfilePresenter(AuthStore authStore, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(authStore, compositeDisposable);
    }

    private void handleTokenResult(Task<String> task) {
        if (task.isSuccessful()) {
            String token = task.getResult();
            // onRequestStart and onRequestFinish are passed as the hooks around the deletion
            // request; its result goes to handleLogoutResult and any error to handleError.
            RxUtils.withCallbacks(MainApp.getInstance().getApiService().deleteTokenPush(PushParams.buildPushTokenParams(token)),
                    this::onRequestStart,
                    this::onRequestFinish)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(this::handleLogoutResult, this::handleError);
        } else {
            getMvpView().showToastResource(R.string.message_unknow_error);
        }
    }

    private void handleLogoutResult(ApiResponse apiResponse) {
        // Auth is cleared only when the server reports success; otherwise the user stays logged in
        // and no message is shown.
        if (apiResponse.isSuccess()) {
            //Logout
            getAuthStore().logout();
            getMvpView().onLogoutSuccess();
        }

    }

    public void handleError(Throwable throwable) {
        getMvpView().showToastResource(R.string.message_unknow_error);
    }

    private void onRequestFinish() {
        getMvpView().hideLoading();
    }

    private void onRequestStart() {
        getMvpView().showLoading();
    }
    /**
     * Logged in needs both the stored flag and a non-empty access token; for example, a set flag
     * with an empty token counts as logged out.
     */
    public boolean isLoggedIn() {
        return getAuthStore().isLoggedIn() && !TextUtils.isEmpty(getAuthStore().getAccessToken());
    }

    // The current push token is sent with the logout request.
    @SuppressLint("CheckResult")
    public void fetchPushToken() {
        // The completion listener runs whether the token task succeeded or failed;
        // handleTokenResult checks which.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(this::handleTokenResult);
    }

}
