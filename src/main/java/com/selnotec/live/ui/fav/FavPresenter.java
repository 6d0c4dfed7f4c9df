/*
 * Fetches the user's followed albums with the stored access token and hands the result to the
 * attached FavView, retrying once with a freshly issued sign-in token when the server reports
 * error code 2 or 3. Request start and finish drive the view's loading indicator, and the finish
 * also calls onLoadMore so the fragment's refresh spinner stops. The tokenRefreshed flag is only
 * ever set, so the retry happens at most once per presenter.
 */
package com.selnotec.live.ui.fav;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.data.api.ApiService;
import com.selnotec.live.podcast.AlbumFollowResponse;
import com.selnotec.live.util.rx.RxUtils;
import io.reactivex.disposables.CompositeDisposable;

public class FavPresenter<V extends FavView> extends BasePresenter<V>
        implements FavPresenterContract<V> {

    private boolean tokenRefreshed;

    public FavPresenter(AuthStore authStore, CompositeDisposable compositeDisposable) {
        super(authStore, compositeDisposable);
    }

    private void handleAuthResult(Task<GetTokenResult> task) {
        // The new token is saved before loadFavs runs again, so the repeated request sends it.
        if (task.isSuccessful()) {
            // Store the refreshed token and load again
            getAuthStore().setAccessToken(task.getResult().getToken());
            loadFavs();
        } else {
            getMvpView().showToast(task.getException().getMessage());
        }
    }

    @SuppressLint("CheckResult")
    public void loadFavs() {
        ApiService apiService = MainApp.getInstance().getApiService();
        // A null or empty stored token is sent as an empty string.
        String token = !TextUtils.isEmpty(getAuthStore().getAccessToken()) ? getAuthStore().getAccessToken() : "";
        RxUtils.withCallbacks(apiService.getFollowedAlbums(token),
                this::onRequestStart,
                this::onRequestFinish)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(this::handleFavResult, this::handleError);

    }

    private void handleFavResult(AlbumFollowResponse result) {
        if (result.isLoginSuccess()) {
            getMvpView().showFavs(result.getListAlbumFollow());
        } else {
            switch (result.getErrorCode()) {
                // Codes 2 and 3 trigger one forced token refresh, then loadFavs runs again from
                // handleAuthResult; a repeat of these codes shows the error.
                case 2:
                case 3:
                    if (!tokenRefreshed) {
                        tokenRefreshed = true;
                        // Passing true makes Firebase fetch a new ID token instead of a cached
                        // one; the result arrives later in handleAuthResult.
                        FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).addOnCompleteListener(this::handleAuthResult);
                        // With the flag already set, control skips this break and falls through
                        // into default.
                        break;
                    }
                default:
                    getMvpView().showToastResource(R.string.message_unknow_error);
                    break;
            }
        }
    }

    public void handleError(Throwable throwable) {
        getMvpView().showToastResource(R.string.message_unknow_error);
    }


    private void onRequestFinish() {
        // onLoadMore goes first so the refresh spinner stops before the loading indicator hides.
        getMvpView().onLoadMore();
        getMvpView().hideLoading();
    }

    private void onRequestStart() {
        getMvpView().showLoading();
    }

}
