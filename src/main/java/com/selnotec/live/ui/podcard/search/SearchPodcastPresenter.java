/*
 * Runs a top-results search for a query and forwards each successful response to the attached
 * SearchPodcastView. Loading is shown when the request starts and hidden when it ends, because
 * showLoading and hideLoading are passed to RxUtils.withCallbacks.
 */
package com.selnotec.live.ui.podcard.search;

import android.annotation.SuppressLint;

import com.selnotec.live.MainApp;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.podcast.PodcastResponse;
import com.selnotec.live.util.rx.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

public class SearchPodcastPresenter<V extends SearchPodcastView> extends BasePresenter<V>
        implements SearchPodcastContract<V> {

    public SearchPodcastPresenter(AuthStore authStore, CompositeDisposable compositeDisposable) {
        super(authStore, compositeDisposable);
    }

    @SuppressLint("CheckResult")
    public void searchPodcast(String query) {

        // The Disposable returned by subscribe is not kept, and the CheckResult lint warning about
        // it is suppressed. Each call starts a new request, and any earlier request keeps running.
        RxUtils.withCallbacks(MainApp.getInstance().getApiService().searchTopResults(query),
                this::showLoading,
                this::hideLoading)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(this::handleSearchResult, this::handleError);
    }

    private void handleSearchResult(PodcastResponse podcastResponse) {
        // A response that reports no success is dropped, so the view keeps showing whatever it
        // showed before.
        if (podcastResponse.isSuccess()) {
            getMvpView().showSearchResult(podcastResponse);
        }
    }

    public void handleError(Throwable error) {

    }

    private void hideLoading() {
        getMvpView().hideLoading();
    }

    private void showLoading() {
        getMvpView().showLoading();
    }

}
