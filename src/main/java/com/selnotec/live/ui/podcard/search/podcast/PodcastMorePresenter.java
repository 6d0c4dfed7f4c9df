package com.selnotec.live.ui.podcard.search.podcast;

import android.annotation.SuppressLint;

import com.selnotec.live.MainApp;
import com.selnotec.live.auth.AuthStore;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.podcast.PodcastListResponse;
import com.selnotec.live.util.Logger;
import com.selnotec.live.util.rx.RxUtils;

import io.a.b.a_2;

/**
 * Paging state for podcast search, the same as the file search presenter.
 */
public class PodcastMorePresenter<V extends PodcastMoreView> extends BasePresenter<V>
        implements PodcastMorePresenterContract {

    private int currentPage = 0;
    private boolean hasMore = false;

    public PodcastMorePresenter(AuthStore authStore, a_2 schedulerProvider) {
        super(authStore, schedulerProvider);
    }

    @SuppressLint("CheckResult")
    public void loadFirstPage(String keyword, int typeId) {
        // Resetting here prevents a later search from continuing the page count of an earlier
        // keyword.
        currentPage = 0;
        hasMore = false;
        RxUtils.withCallbacks(MainApp.getInstance().getApiService().searchPodcasts(keyword, typeId, currentPage),
                this::showLoading, this::hideLoading)
                .a(RxUtils.schedulersTransformer())
                .a(this::handleFirstPage, PodcastMorePresenter::handleFirstPageError);
    }

    @SuppressLint("CheckResult")
    public void loadNextPage(String keyword, int typeId) {
        // While a page is loading, hasMore is false, so repeated scroll callbacks send no
        // duplicate requests.
        if (hasMore) {
            // Block further load-more calls until this page has arrived
            hasMore = false;
            RxUtils.withCallbacks(MainApp.getInstance().getApiService().searchPodcasts(keyword, typeId, currentPage),
                    PodcastMorePresenter::noOpStart, PodcastMorePresenter::noOpEnd)
                    .a(RxUtils.schedulersTransformer())
                    .a(this::handleLoadMore, PodcastMorePresenter::handleLoadMoreError);
        }
    }

    private void handleLoadMore(PodcastListResponse podcastListResponse) {
        if (podcastListResponse.isSuccess()) {
            getView().appendPodcastList(podcastListResponse);
            // Any missing paging data ends load-more for this search.
            hasMore = (podcastListResponse.getListPodcast() != null && podcastListResponse.getListPodcast().getPaging() != null && podcastListResponse.getListPodcast().getPaging().hasMore());
            if (hasMore) {
                currentPage = podcastListResponse.getListPodcast().getPaging().getPage();
            }
        }
    }

    /**
     * An error leaves hasMore false, so paging stops until loadFirstPage runs again.
     */
    private static void handleLoadMoreError(Throwable error) {
        Logger.error(error.getLocalizedMessage());
    }

    private static void noOpStart() {
    }

    private static void noOpEnd() {
    }

    private void handleFirstPage(PodcastListResponse podcastListResponse) {
        if (podcastListResponse.isSuccess()) {
            getView().showPodcastList(podcastListResponse);
            hasMore = (podcastListResponse.getListPodcast() != null && podcastListResponse.getListPodcast().getPaging() != null && podcastListResponse.getListPodcast().getPaging().hasMore());
            if (hasMore) {
                currentPage = podcastListResponse.getListPodcast().getPaging().getPage();
            }
        }
    }

    private static void handleFirstPageError(Throwable error) {
        Logger.error(error.getLocalizedMessage());
    }

    private void hideLoading() {
        getView().hideLoading();
    }

    private void showLoading() {
        getView().showLoading();
    }

}
