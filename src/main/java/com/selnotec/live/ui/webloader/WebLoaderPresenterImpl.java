/*
 * Fetches one article for WebLoaderView. loadNews passes the API call for the id to
 * BasePresenter.execute, together with this presenter's showLoading and hideLoading as hooks and a
 * callback for the result. Only a reply that has a detail reaches the view's showNews; a reply
 * without one, or a failed call, leaves the view unchanged. Both loading hooks go through
 * getMvpView, so they act on whatever view is attached at the time.
 */
package com.selnotec.live.ui.webloader;

import com.selnotec.live.MainApp;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.home.ShareLinks;

import io.reactivex.disposables.CompositeDisposable;

public class WebLoaderPresenterImpl<V extends WebLoaderView> extends BasePresenter<V> implements WebLoaderPresenter<V> {

    public WebLoaderPresenterImpl(AuthStore authStore, CompositeDisposable disposables) {
        super(authStore, disposables);
    }

    private void hideLoading() {
        getMvpView().hideLoading();
    }

    private void showLoading() {
        getMvpView().showLoading();
    }

    public void loadNews(int id) {
        execute(MainApp.getInstance().getApiService().getArticle(id),
                this::showLoading,
                this::hideLoading,
                new Callback<ApiResponse<ShareLinks>>() {
                    @Override
                    public void onSuccess(ApiResponse<ShareLinks> result) {
                        // Replies without a detail are dropped, so showNews only receives a detail
                        // the reply actually has.
                        if (result.hasDetail()) {
                            getMvpView().showNews(result.getResultDetail());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

}
