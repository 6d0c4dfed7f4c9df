/*
 * Fetches the menu and the category list through the app's API service and hands any result detail
 * to the attached MainView. Login sends the device's messaging token along with the caller's
 * access token and social value. Only when the server reports success does it store the token and
 * mark the user logged in in AuthStore. Requests run through BasePresenter.execute or RxUtils with
 * start and end callbacks, and the login shows and hides the loading view around its request.
 * Every login failure path shows the same unknown-error toast.
 */
package com.selnotec.live.ui.main;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.data.api.PushParams;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.model.common.ActionResponse;
import com.selnotec.live.media.MediaItem;
import com.selnotec.live.category.CategoryNode;
import com.selnotec.live.util.rx.RxUtils;

import java.util.List;

public class MainPresenterImpl<V extends MainView> extends BasePresenter<V> implements MainPresenter<V> {

    public MainPresenterImpl(AuthStore authStore, io.reactivex.disposables.CompositeDisposable disposables) {
        super(authStore, disposables);
    }

    /**
     * These four are empty start and end hooks passed to execute for the menu and category
     * requests.
     */
    private static void onMenuStart() {

    }

    private static void onMenuEnd() {

    }

    private static void onCategoriesStart() {

    }

    private static void onCategoriesEnd() {

    }

    @Override
    public void loadMenu() {
        execute(MainApp.getInstance().getApiService().getMenu(),
                () -> onMenuStart(),
                () -> onMenuEnd(),
                new Callback<ApiResponse<List<CategoryNode>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<CategoryNode>> listApiResponse) {
                        // A response without detail is dropped, so the view keeps its previous
                        // menu.
                        if (listApiResponse.hasDetail()) {
                            MainPresenterImpl.this.getMvpView().showMenu(listApiResponse.getResultDetail());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void uploadPushToken(int newSocial, String accessToken) {
        // The token is fetched asynchronously. The access token and social value are captured here
        // and used only once the token task completes, inside handleTokenResult.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> handleTokenResult(accessToken, newSocial, task));
    }

    private void onUploadStart() {
        getMvpView().showLoading();
    }

    private void onUploadSuccess() {
        getMvpView().hideLoading();
    }

    private void handleTokenResult(String accessToken, int newSocial, com.google.android.gms.tasks.Task<String> result) {
        // If the token task fails, nothing is sent to the server; the user only sees the error
        // toast.
        if (result.isSuccessful()) {
            String newToken = result.getResult();
            // The login request carries the fresh push token built into its params. onUploadStart
            // shows loading and onUploadSuccess hides it, and the Disposable returned by subscribe
            // is not kept.
            RxUtils.<ActionResponse>withCallbacks(
                    MainApp.getInstance().getApiService()
                            .userLogin(accessToken, newSocial, PushParams.buildPushTokenParams(newToken)),
                    () -> onUploadStart(),
                    () -> onUploadSuccess())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(result1 -> handleLoginResult(accessToken, result1),
                            ex -> handleError(ex));
        } else {
            getMvpView().showToastResource(R.string.message_unknow_error);
        }
    }

    private void handleLoginResult(String accessToken, ActionResponse loginResult) {
        // The access token is saved and the logged-in flag set only here, after the server accepts
        // the login; isLoggedIn needs both to return true.
        if (loginResult.isSuccess()) {
            getAuthStore().setAccessToken(accessToken);
            getAuthStore().setLoggedIn(true);
            getMvpView().onLoginSuccess();
        } else {
            getMvpView().showToastResource(R.string.message_unknow_error);
        }
    }

    public void handleError(Throwable ex) {
        getMvpView().showToastResource(R.string.message_unknow_error);
    }

    @Override
    public void saveAccessToken(String accessToken) {
        // Stores the token without touching the logged-in flag, so isLoggedIn stays false unless
        // the flag was already set.
        getAuthStore().setAccessToken(accessToken);
    }

    @Override
    public void loadCategories() {

        execute(MainApp.getInstance().getApiService().getChannelListSimple(),
                () -> onCategoriesStart(),
                () -> onCategoriesEnd(),
                new Callback<ApiResponse<List<MediaItem>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<MediaItem>> listApiResponse) {
                        if (listApiResponse.hasDetail()) {
                            MainPresenterImpl.this.getMvpView().showCategories(listApiResponse.getResultDetail());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public boolean isLoggedIn() {
        // Both conditions are required: a logged-in flag with a null or empty stored token still
        // counts as logged out.
        return getAuthStore().isLoggedIn() && !TextUtils.isEmpty(getAuthStore().getAccessToken());
    }
}
