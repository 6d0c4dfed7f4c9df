/*
 * Loads pages of podcast search results for a keyword and type id, and keeps the paging state
 * between calls. loadFirstPage resets that state, shows loading and hands the full list to the
 * view. loadNextPage runs only while hasMore is set, shows no loading, and appends to the list.
 * Each successful response sets hasMore and the cursor for the next request from the response's
 * page data.
 */
package com.selnotec.live.ui.podcard.search.podcast;

import android.annotation.SuppressLint;

import com.selnotec.live.MainApp;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.podcast.PodcastListResponse;
import com.selnotec.live.util.Logger;
import com.selnotec.live.util.rx.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

public class PodcastMorePresenter<V extends PodcastMoreView> extends BasePresenter<V>
        implements PodcastMorePresenterContract<V> {

    /**
     * Sent as the page argument to searchPodcastDetail. It starts at 0 and is later set from
     * getLastPodcastId. For example, if a response reports a next page with last id 120, the next
     * call sends 120.
     */
    private int currentPage = 0;
    /**
     * Set only by a successful response that reports a next page. It is cleared while a next page
     * is loading.
     */
    private boolean hasMore = false;

    public PodcastMorePresenter(AuthStore authStore, CompositeDisposable compositeDisposable) {
        super(authStore, compositeDisposable);
    }

    @SuppressLint("CheckResult")
    public void loadFirstPage(String keyword, int typeId) {
        // This reset keeps a new search from continuing an earlier search's cursor.
        currentPage = 0;
        hasMore = false;
        RxUtils.withCallbacks(MainApp.getInstance().getApiService().searchPodcastDetail(keyword, typeId, currentPage),
                this::showLoading, this::hideLoading)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(this::handleFirstPage, PodcastMorePresenter::handleFirstPageError);
    }

    @SuppressLint("CheckResult")
    public void loadNextPage(String keyword, int typeId) {
        // Only one next-page request can run at a time, and none runs once the last page has been
        // reached.
        if (hasMore) {
            // Block further load-more calls until this page has arrived
            hasMore = false;
            // The no-op callbacks keep the loading indicator hidden while later pages load.
            RxUtils.withCallbacks(MainApp.getInstance().getApiService().searchPodcastDetail(keyword, typeId, currentPage),
                    PodcastMorePresenter::noOpStart, PodcastMorePresenter::noOpEnd)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(this::handleLoadMore, PodcastMorePresenter::handleLoadMoreError);
        }
    }

    private void handleLoadMore(PodcastListResponse podcastListResponse) {
        if (podcastListResponse.isSuccess()) {
            getMvpView().appendPodcastList(podcastListResponse);
            // Any missing link in the chain makes hasMore false and ends paging. currentPage then
            // keeps its old value.
            hasMore = (podcastListResponse.getListPodcast() != null && podcastListResponse.getListPodcast().getDataPage() != null && podcastListResponse.getListPodcast().getDataPage().isNextPage());
            if (hasMore) {
                currentPage = podcastListResponse.getListPodcast().getDataPage().getLastPodcastId();
            }
        }
    }

    /**
     * Only logs. hasMore stays false, so paging halts until loadFirstPage runs again.
     */
    private static void handleLoadMoreError(Throwable error) {
        Logger.error(error.getLocalizedMessage());
    }

    private static void noOpStart() {
    }

    private static void noOpEnd() {
    }

    private void handleFirstPage(PodcastListResponse podcastListResponse) {
        // A response that reports no success changes nothing in the view and leaves hasMore false.
        if (podcastListResponse.isSuccess()) {
            getMvpView().showPodcastList(podcastListResponse);
            hasMore = (podcastListResponse.getListPodcast() != null && podcastListResponse.getListPodcast().getDataPage() != null && podcastListResponse.getListPodcast().getDataPage().isNextPage());
            if (hasMore) {
                currentPage = podcastListResponse.getListPodcast().getDataPage().getLastPodcastId();
            }
        }
    }

    private static void handleFirstPageError(Throwable error) {
        Logger.error(error.getLocalizedMessage());
    }

    private void hideLoading() {
        getMvpView().hideLoading();
    }

    private void showLoading() {
        getMvpView().showLoading();
    }

}
