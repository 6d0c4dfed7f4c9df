/*
 * Fetches further pages of category news one request at a time, keyed by the last publisher id in
 * the current paging state. The fragment seeds that state with setPageState and calls loadNews;
 * each success swaps in the reply's paging state, so the next call continues from there.
 */
package com.selnotec.live.ui.news.cate;

import com.selnotec.live.MainApp;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.model.PagingInfo;
import com.selnotec.live.model.NewsItem;

import java.util.List;

public class NewsByCatePresenter<V extends NewsByCateView> extends BasePresenter<V> implements NewsByCateContract<V> {

    /**
     * Set by onLoadStart and cleared by onLoadComplete; while it is true, loadNews ignores calls.
     */
    private boolean loading = false;
    private PagingInfo pageState;

    public NewsByCatePresenter(AuthStore authStore, io.reactivex.disposables.CompositeDisposable disposables) {
        super(authStore, disposables);
    }

    private void onLoadStart(){
        loading = true;
    }

    private void onLoadComplete(){
        getMvpView().stopRefreshing();
        loading = false;
    }

    public void setPageState(PagingInfo pageState) {
        this.pageState = pageState;
    }

    public void loadNews(){
        // Only one request at a time, and only while another page is available
        if (!loading && pageState != null && pageState.isNextPage()){
            execute(MainApp.getInstance().getApiService()
                            .loadMoreNews(pageState.getLastPublisherId()),
                    this::onLoadStart,
                    this::onLoadComplete,
                    new Callback<ApiResponse<List<NewsItem>>>() {
                        @Override
                        public void onSuccess(ApiResponse<List<NewsItem>> param) {
                            if (param.hasDetail()){
                                getMvpView().showNews(param.getResultDetail());
                            }
                            // Replaced even when the reply has no detail. Example: a state with a
                            // next page and last publisher id 42 sends loadMoreNews(42); a reply
                            // whose page has no next page, or no page at all, stops further loads
                            // until setPageState is called again.
                            pageState = param.getDataPage();
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });
        }
    }
}
