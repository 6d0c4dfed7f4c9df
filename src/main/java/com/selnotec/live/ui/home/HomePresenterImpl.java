/*
 * Loads the home news feed for a HomeView through one API request sent with the inherited execute
 * helper. A start action shows loading only for a refresh, and a finish action asks the view to
 * load more and hide loading. The callback then sends the feed, the server's error text or a
 * generic error message to the view.
 */
package com.selnotec.live.ui.home;

import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.news.NewsFeed;

public class HomePresenterImpl<V extends HomeView> extends BasePresenter<V> implements HomePresenter<V> {

    public HomePresenterImpl(AuthStore authStore, io.reactivex.disposables.CompositeDisposable disposables) {
        super(authStore, disposables);
    }

    /**
     * A load that is not a refresh shows no spinner here.
     */
    private void updateLoading(boolean isRefreshing){
        if (isRefreshing)
            getMvpView().showLoading();
    }

    private void finishLoading(){
        getMvpView().onLoadMore();
        getMvpView().hideLoading();
    }

    @Override
    public void loadHomeData(boolean isRefreshing) {
        execute(MainApp.getInstance().getApiService().getHomeNews(), () -> updateLoading(isRefreshing), ()-> finishLoading(), new Callback<ApiResponse<NewsFeed>>() {
            @Override
            public void onSuccess(ApiResponse<NewsFeed> response) {
                // A response without detail is reported with its own error text, not treated as an
                // empty feed.
                if (response.hasDetail()){
                    getMvpView().showData(response.getResultDetail());
                }
                else {
                    getMvpView().showToast(response.getResultError());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                getMvpView().showToastResource(R.string.message_unknow_error);
            }
        });
    }

}
