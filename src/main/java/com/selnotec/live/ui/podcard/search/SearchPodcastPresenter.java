package com.selnotec.live.ui.podcard.search;

import android.annotation.SuppressLint;

import com.selnotec.live.MainApp;
import com.selnotec.live.auth.AuthStore;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.podcast.PodcastResponse;
import com.selnotec.live.util.rx.RxUtils;

import io.a.b.a_2;

/**
 * Presenter for the combined search screen; each call to searchPodcast issues one request for the
 * query.
 */
public class SearchPodcastPresenter<V extends SearchPodcastView> extends BasePresenter<V>
        implements SearchPodcastContract<V> {

    public SearchPodcastPresenter(AuthStore authStore, a_2 schedulerProvider) {
        super(authStore, schedulerProvider);
    }

    @SuppressLint("CheckResult")
    public void searchPodcast(String query) {

        // Loading is shown when the request starts and hidden when it ends, whether it succeeds or
        // fails.
        RxUtils.withCallbacks(MainApp.getInstance().getApiService().searchAll(query),
                this::showLoading,
                this::hideLoading)
                .a(RxUtils.schedulersTransformer())
                .a(this::handleSearchResult, SearchPodcastPresenter::handleError);
    }

    /**
     * A response that is not successful is ignored and the view keeps whatever it showed before.
     */
    private void handleSearchResult(PodcastResponse podcastResponse) {
        if (podcastResponse.isSuccess()) {
            getView().showSearchResult(podcastResponse);
        }
    }

    /**
     * Failures are dropped here, so the loading indicator is the only visible effect of a failed
     * search.
     */
    private static void handleError(Throwable error) {

    }

    private void hideLoading() {
        getView().hideLoading();
    }

    private void showLoading() {
        getView().showLoading();
    }

}
