package com.selnotec.live.ui.fav;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.android.gms.h.h;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.u;
import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.data.api.ApiService;
import com.selnotec.live.podcast.AlbumFollowResponse;
import com.selnotec.live.util.rx.RxUtils;
import io.a.b.a_2;

public class FavPresenter<V extends FavView> extends BasePresenter<V>
        implements FavPresenterContract<V> {


    public FavPresenter(AuthStore authStore, a_2 mSchedulerProvider) {
        super(authStore, mSchedulerProvider);
    }

    /**
     * On success the new token is stored and the list fetched again; on failure the task's error
     * message is shown.
     */
    private void handleAuthResult(h task) {
        if (task.b()) {
            // Store the refreshed token and load again
            updateAccessToken(((u) task.d()).a());
            loadFavs();
        } else {
            getView().showToast(task.e().getMessage());
        }
    }

    @SuppressLint("CheckResult")
    public void loadFavs() {
        ApiService apiService = MainApp.getInstance().getApiService();
        // A missing or empty token is sent as an empty string rather than null.
        String token = !TextUtils.isEmpty(getAuthStore().getAccessToken()) ? getAuthStore().getAccessToken() : "";
        // The first callback shows loading and the second stops refresh and hides loading, around
        // the request.
        RxUtils.withCallbacks(apiService.getFavorites(token),
                this::showNetworkError,
                this::showEmptyState)
                .a(RxUtils.schedulersTransformer())
                .a(this::handleFavResult, this::handleError);

    }

    private void handleFavResult(AlbumFollowResponse result) {
        if (result.isLoginSuccess()) {
            getView().showFavs(result.getListAlbumFollow());
        } else {
            switch (result.getErrorCode()) {
                // Codes 2 and 3 trigger a forced token refresh, then loadFavs runs again from
                // handleAuthResult; if the server keeps returning these codes this repeats with no
                // limit.
                case 2:
                case 3:
                    // Refresh the Firebase token before retrying
                    FirebaseAuth.getInstance().a().a(true).a(this::handleAuthResult);
                    break;
                default:
                    getView().showToastResource(R.string.message_unknow_error);
                    break;
            }
        }
    }

    /**
     * Every stream error ends in the same generic toast; the throwable is not shown.
     */
    private void handleError(Throwable throwable) {
        getView().showToastResource(R.string.message_unknow_error);
    }


    private void showEmptyState() {
        getView().onLoadMore();
        getView().hideLoading();
    }

    private void showNetworkError() {
        getView().showLoading();
    }

}
