/*
 * Fetches the podcast home data through the app's API service and forwards it to the attached
 * view. The loading indicator is shown when the request starts and hidden when it ends.
 */
package com.selnotec.live.ui.podcard;

import com.selnotec.live.MainApp;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.podcast.PodcastHome;
import io.reactivex.disposables.CompositeDisposable;

public class PodcardPresenterImpl<V extends PodcardView> extends BasePresenter<V> implements PodcardPresenter<V> {
    public PodcardPresenterImpl(AuthStore authStore, CompositeDisposable compositeDisposable) {
        super(authStore, compositeDisposable);
    }

    public void loadPodcast() {
        // The request is passed to execute together with the show-loading and hide-loading actions
        // and a result callback.
        execute(MainApp.getInstance()
                .getApiService()
                .getPodcasts(), this::showLoading, this::hideLoading, new BasePresenter.Callback<ApiResponse<PodcastHome>>() {
            @Override
            public void onSuccess(ApiResponse<PodcastHome> data) {
                // A response without detail is dropped, which leaves the fragment's dataLoaded
                // false so the next loadDataIfNeeded call tries again.
                if (data.hasDetail())
                    getMvpView().onDataLoaded(data.getResultDetail());
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    private void hideLoading() {
        // getMvpView() is assumed to be attached when these callbacks run.
        getMvpView().hideLoading();
    }

    private void showLoading() {
        getMvpView().showLoading();
    }
}
