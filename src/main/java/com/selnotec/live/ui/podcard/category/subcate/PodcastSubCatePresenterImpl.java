package com.selnotec.live.ui.podcard.category.subcate;

import android.annotation.SuppressLint;

import com.selnotec.live.MainApp;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.podcast.PodcastItemsResponse;
import com.selnotec.live.util.rx.RxUtils;

public class PodcastSubCatePresenterImpl<V extends PodcastSubCateView> extends BasePresenter<V> implements PodcastSubCatePresenter {

    /**
     * The next page to fetch; it only advances when the server reports more pages.
     */
    private int page = 0;
    /**
     * This flag gates loadMorePodcasts and stays false while a load-more request is in flight,
     * which stops parallel page fetches.
     */
    private boolean hasMore = false;

    public PodcastSubCatePresenterImpl(AuthStore authStore, io.a.b.a_2 schedulerProvider) {
        super(authStore, schedulerProvider);
    }

    private void onMorePodcastsLoaded(PodcastItemsResponse response) {
        // An empty page leaves hasMore false, so paging stops there.
        if (response.hasItems()) {
            getView().appendPodcasts(response.getResultPodcastItems());

            // A missing page object counts as no more pages.
            hasMore = response.getDataPage() != null && response.getDataPage().hasMore();
            if (hasMore) {
                page = response.getDataPage().getNextPage();
            }

        }
    }

    private static void onMoreLoadStart() {

    }

    private static void onMoreLoadComplete() {

    }

    private static void onMoreLoadError(Throwable error) {

    }

    /**
     * Replaces the list only when the response has items; an empty first page keeps whatever is
     * already shown.
     */
    private void onPodcastsLoaded(PodcastItemsResponse response) {
        if (response.hasItems()) {
            getView().showPodcasts(response.getResultPodcastItems());

            hasMore = response.getDataPage() != null && response.getDataPage().hasMore();
            if (hasMore) {
                page = response.getDataPage().getNextPage();
            }
        }
    }

    private void onLoadStart() {
        getView().showLoading();
    }

    private void onLoadComplete() {
        getView().hideLoading();
        // Both the general loading indicator and the list's refresh spinner are stopped.
        getView().hideLoading2();
    }

    private static void onLoadError(Throwable error) {

    }

    @SuppressLint("CheckResult")
    public void loadPodcasts(String idCate) {
        // Paging is reset before the request is built, so a refresh always fetches page 0.
        page = 0;
        hasMore = false;
        RxUtils.withCallbacks(MainApp.getInstance().getDataManager().fetchPodcasts(idCate, page),
                this::onLoadStart, this::onLoadComplete)
                .a(RxUtils.schedulersTransformer())
                .a(this::onPodcastsLoaded, PodcastSubCatePresenterImpl::onLoadError);
    }

    @SuppressLint("CheckResult")
    public void loadMorePodcasts(String idCate) {
        // Skips the request when there is no next page or a previous load-more is still pending.
        if (!hasMore) return;

        // The flag is cleared before the request starts. Because errors are ignored, a failed
        // load-more leaves it false and stops further paging until the next full reload.
        hasMore = false;
        RxUtils.withCallbacks(MainApp.getInstance().getDataManager().fetchPodcasts(idCate, page),
                PodcastSubCatePresenterImpl::onMoreLoadStart, PodcastSubCatePresenterImpl::onMoreLoadComplete)
                .a(RxUtils.schedulersTransformer())
                .a(this::onMorePodcastsLoaded, PodcastSubCatePresenterImpl::onMoreLoadError);
    }

}
