/*
 * Issues the keyword and event requests for the search screen and keeps the paging state between
 * them. search and loadSearchResult fetch the first page, store its paging info and pass the whole
 * result to the view. searchMore and loadMore fetch the next page using the stored last-publisher
 * id and hand the items to the view for appending. pagingInfo and loadingFlag are shared by
 * keyword and event paging, so a new first page decides where either kind of paging continues.
 */
package com.selnotec.live.ui.news.search;

import com.selnotec.live.MainApp;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.model.PagingInfo;
import com.selnotec.live.model.NewsItem;
import com.selnotec.live.home.EventItem;
import com.selnotec.live.home.HomeTopNews;

import java.util.List;

public class SearchPresenter<V extends SearchView>
        extends BasePresenter<V> implements SearchPresenterApi<V> {

    public SearchPresenter(AuthStore authStore, io.reactivex.disposables.CompositeDisposable disposables) {
        super(authStore, disposables);
    }
    /**
     * Checked by both loadMore and searchMore. Both flag-setter pairs below write this one field,
     * so at most one next-page request is started while it is true.
     */
    private boolean loadingFlag = false;
    /**
     * Null before any first page arrives and after a paging error. While it is null, loadMore and
     * searchMore request nothing.
     */
    private PagingInfo pagingInfo;

    private void resetLoadingFlag() {
        loadingFlag = false;
    }

    private void setLoadingFlag() {
        loadingFlag = true;
    }

    private void hideLoading() {
        getMvpView().hideLoading();
    }

    private void showLoading() {
        getMvpView().showLoading();
    }

    private void resetMoreFlag() {
        loadingFlag = false;
    }

    private void setMoreFlag() {
        loadingFlag = true;
    }

    /**
     * These make the same view calls as showLoading and hideLoading, and are used for the keyword
     * request.
     */
    private void hideSearchLoading() {
        getMvpView().hideLoading();
    }

    private void showSearchLoading() {
        getMvpView().showLoading();
    }
    /**
     * Event counterpart of search, with the same handling of the response.
     */
    public void loadSearchResult(EventItem eventItem) {
        execute(
                MainApp.getInstance().getApiService().getNewsEvent(eventItem.getEventId()),
                this::showLoading,
                this::hideLoading,
                new Callback<ApiResponse<HomeTopNews>>() {
                    @Override
                    public void onSuccess(ApiResponse<HomeTopNews> response) {
                        if (response.hasDetail()) {
                            // Paging state comes from the otherNews section of the first page and
                            // overwrites any earlier state, so a new first page restarts paging.
                            pagingInfo = response.getResultDetail().getOtherNews().getDataPage();
                            getMvpView().onSearchResult(response.getResultDetail());
                        } else {
                            // Without a detail, the error text is shown and the previous paging
                            // state is kept.
                            getMvpView().showToast(response.getResultError());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }
        );
    }

    /**
     * A next-page request goes out only when no page is loading, paging info exists and it reports
     * a next page. For example, isNextPage false means scrolling to the end sends nothing.
     */
    public void loadMore(EventItem eventItem) {
        if (!loadingFlag && pagingInfo != null) {
            if (pagingInfo.isNextPage()) {
                execute(
                        MainApp.getInstance().getApiService().getMoreNewsByEvent(eventItem.getEventId(), pagingInfo.getLastPublisherId()),
                        this::setLoadingFlag,
                        this::resetLoadingFlag,
                        new Callback<ApiResponse<List<NewsItem>>>() {
                            @Override
                            public void onSuccess(ApiResponse<List<NewsItem>> response) {
                                if (response.hasDetail()) {
                                    getMvpView().onNewsListLoaded(response.getResultDetail());
                                }
                                // The response's paging info replaces the stored one even when
                                // there is no detail. If it is null, further paging stops.
                                pagingInfo = response.getDataPage();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // An error clears paging, so no more pages are requested until a
                                // new first page arrives.
                                pagingInfo = null;
                            }
                        }
                );
            }
        }
    }

    /**
     * The keyword request runs without the loadingFlag guard, so it can start while a next page is
     * still loading.
     */
    public void search(String keyword) {
        execute(
                MainApp.getInstance().getApiService().searchNews(keyword),
                this::showSearchLoading,
                this::hideSearchLoading,
                new Callback<ApiResponse<HomeTopNews>>() {
                    @Override
                    public void onSuccess(ApiResponse<HomeTopNews> response) {
                        if (response.hasDetail()) {
                            pagingInfo = response.getResultDetail().getOtherNews().getDataPage();
                            getMvpView().onSearchResult(response.getResultDetail());
                        } else {
                            getMvpView().showToast(response.getResultError());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }
        );
    }


    /**
     * Keyword counterpart of loadMore, with the same guards and the same paging updates.
     */
    public void searchMore(String keyword) {
        if (!loadingFlag && pagingInfo != null) {
            if (pagingInfo.isNextPage()) {
                execute(
                        MainApp.getInstance().getApiService().searchNewsMore(keyword, pagingInfo.getLastPublisherId()),
                        this::setMoreFlag,
                        this::resetMoreFlag,
                        new Callback<ApiResponse<List<NewsItem>>>() {
                            @Override
                            public void onSuccess(ApiResponse<List<NewsItem>> response) {
                                if (response.hasDetail()) {
                                    getMvpView().onNewsListLoaded(response.getResultDetail());
                                }
                                pagingInfo = response.getDataPage();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                pagingInfo = null;
                            }
                        }
                );
            }
        }
    }

}
