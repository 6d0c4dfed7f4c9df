/*
 * Loads a category's podcasts from the API service in pages and pushes them to the attached view.
 * loadPodcasts resets paging and replaces the list. loadMorePodcasts asks for the next page only
 * while the last response said one exists, and appends it. Both methods share page and hasMore,
 * which are updated by each successful response that has items.
 */
package com.selnotec.live.ui.podcard.category.subcate;

import android.annotation.SuppressLint;

import com.selnotec.live.MainApp;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.podcast.PodcastItemsResponse;
import com.selnotec.live.util.rx.RxUtils;

public class PodcastSubCatePresenterImpl<V extends PodcastSubCateView> extends BasePresenter<V> implements PodcastSubCatePresenter<V> {

    /**
     * Cursor sent with the next request: 0 for the first page, and afterwards the last podcast id
     * from the previous response.
     */
    private int page = 0;
    /**
     * Cleared before each further-page request and set again only by a response with items and a
     * next page, so a failed or empty response stops paging until loadPodcasts runs.
     */
    private boolean hasMore = false;

    public PodcastSubCatePresenterImpl(AuthStore authStore, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(authStore, compositeDisposable);
    }

    private void onMorePodcastsLoaded(PodcastItemsResponse response) {
        if (response.hasItems()) {
            getMvpView().appendPodcasts(response.getResultPodcastItems());

            // Example: a response whose data page reports a next page with last id 42 leaves
            // hasMore true and page at 42 for the next call.
            hasMore = response.getDataPage() != null && response.getDataPage().isNextPage();
            if (hasMore) {
                page = response.getDataPage().getLastPodcastId();
            }

        }
    }

    private static void onMoreLoadStart() {

    }

    private static void onMoreLoadComplete() {

    }

    private static void onMoreLoadError(Throwable error) {

    }

    private void onPodcastsLoaded(PodcastItemsResponse response) {
        if (response.hasItems()) {
            getMvpView().showPodcasts(response.getResultPodcastItems());

            hasMore = response.getDataPage() != null && response.getDataPage().isNextPage();
            if (hasMore) {
                page = response.getDataPage().getLastPodcastId();
            }
        }
    }

    private void onLoadStart() {
        getMvpView().showLoading();
    }

    /**
     * Runs as the completion callback given to RxUtils.withCallbacks, and also stops the
     * pull-to-refresh indicator.
     */
    private void onLoadComplete() {
        getMvpView().hideLoading();
        getMvpView().stopRefreshing();
    }

    private static void onLoadError(Throwable error) {

    }

    @SuppressLint("CheckResult")
    public void loadPodcasts(String idCate) {
        page = 0;
        hasMore = false;
        RxUtils.withCallbacks(MainApp.getInstance().getApiService().getCategoryDetail(idCate, page),
                this::onLoadStart, this::onLoadComplete)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(this::onPodcastsLoaded, PodcastSubCatePresenterImpl::onLoadError);
    }

    @SuppressLint("CheckResult")
    public void loadMorePodcasts(String idCate) {
        if (!hasMore) return;

        hasMore = false;
        RxUtils.withCallbacks(MainApp.getInstance().getApiService().getCategoryDetail(idCate, page),
                PodcastSubCatePresenterImpl::onMoreLoadStart, PodcastSubCatePresenterImpl::onMoreLoadComplete)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(this::onMorePodcastsLoaded, PodcastSubCatePresenterImpl::onMoreLoadError);
    }

}
