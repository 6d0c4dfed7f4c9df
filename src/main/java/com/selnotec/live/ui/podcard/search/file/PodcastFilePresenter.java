/*
 * Loads pages of podcast files for a keyword and type id, and keeps the paging state between
 * calls. loadFirstPage resets that state, shows loading and sends the full list to the view.
 * loadNextPage runs only while hasMore is set, shows no loading, and appends to the list. Each
 * successful response sets hasMore from the response's page data and stores the cursor for the
 * next request.
 */
package com.selnotec.live.ui.podcard.search.file;

import android.annotation.SuppressLint;

import com.selnotec.live.MainApp;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.podcast.FileListResponse;
import com.selnotec.live.util.Logger;
import com.selnotec.live.util.rx.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

public class PodcastFilePresenter<V extends PodcastFileView> extends BasePresenter<V>
        implements PodcastFilePresenterContract<V> {

    /**
     * Value sent as the page argument to searchPodcastFiles. It is 0 for the first page and after
     * that is taken from getLastPodcastId of the previous response. For example, if the first
     * response reports a next page with last id 57, the next request sends 57.
     */
    private int currentPage = 0;
    /**
     * True only after a successful response that reports a next page, and false again while a next
     * page is loading.
     */
    private boolean hasMore = false;

    public PodcastFilePresenter(AuthStore authStore, CompositeDisposable compositeDisposable) {
        super(authStore, compositeDisposable);
    }

    @SuppressLint("CheckResult")
    public void loadFirstPage(String keyword, int typeId) {
        // Resetting here drops any cursor left over from an earlier keyword or type.
        currentPage = 0;
        hasMore = false;
        RxUtils.withCallbacks(MainApp.getInstance().getApiService().searchPodcastFiles(keyword, typeId, currentPage),
                this::showLoading, this::hideLoading)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(this::handleFirstPage, PodcastFilePresenter::handleFirstPageError);
    }

    @SuppressLint("CheckResult")
    public void loadNextPage(String keyword, int typeId) {
        // This guard lets only one next-page request run at a time, and stops paging once no
        // further page is known.
        if (hasMore) {
            // Block further load-more calls until this page has arrived
            hasMore = false;
            // The no-op start and end callbacks keep the loading indicator off for later pages.
            RxUtils.withCallbacks(MainApp.getInstance().getApiService().searchPodcastFiles(keyword, typeId, currentPage),
                    PodcastFilePresenter::noOpStart, PodcastFilePresenter::noOpEnd)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(this::handleLoadMore, PodcastFilePresenter::handleLoadMoreError);
        }
    }

    private void handleLoadMore(FileListResponse fileListResponse) {
        if (fileListResponse.isSuccess()) {
            getMvpView().appendPodcastList(fileListResponse);
            // If the file list, its page data or the next-page flag is missing, hasMore is false
            // and paging stops. currentPage is left unchanged in that case.
            hasMore = (fileListResponse.getListFile() != null && fileListResponse.getListFile().getDataPage() != null && fileListResponse.getListFile().getDataPage().isNextPage());
            if (hasMore) {
                currentPage = fileListResponse.getListFile().getDataPage().getLastPodcastId();
            }
        }
    }

    /**
     * Only logs the error. hasMore stays false, so further loadNextPage calls do nothing until
     * loadFirstPage runs again.
     */
    private static void handleLoadMoreError(Throwable error) {
        Logger.error(error.getLocalizedMessage());
    }

    private static void noOpStart() {
    }

    private static void noOpEnd() {
    }

    private void handleFirstPage(FileListResponse fileListResponse) {
        // A response that reports no success leaves the view unchanged and hasMore false.
        if (fileListResponse.isSuccess()) {
            getMvpView().showPodcastList(fileListResponse);
            hasMore = (fileListResponse.getListFile() != null && fileListResponse.getListFile().getDataPage() != null && fileListResponse.getListFile().getDataPage().isNextPage());
            if (hasMore) {
                currentPage = fileListResponse.getListFile().getDataPage().getLastPodcastId();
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
