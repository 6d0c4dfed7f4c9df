package com.selnotec.live.ui.webloader;

import com.selnotec.live.MainApp;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.home.ShareLinks;

import io.a.b.a_2;

/**
 * Fetches a news detail by id and hands it to the view, with a loading indicator around the
 * request.
 */
public class WebLoaderPresenterImpl<V extends WebLoaderView> extends BasePresenter<V> implements WebLoaderPresenter {

    public WebLoaderPresenterImpl(AuthStore dataManager, a_2 schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    private void hideLoading() {
        getView().hideLoading();
    }

    private void showLoading() {
        getView().showLoading();
    }

    /**
     * showLoading runs before the request and hideLoading after it, both via execute.
     */
    public void loadNews(int id) {
        execute(MainApp.getInstance().getApiService().getNewsDetail(id),
                this::showLoading,
                this::hideLoading,
                new Callback<ApiResponse<ShareLinks>>() {
                    @Override
                    public void onSuccess(ApiResponse<ShareLinks> result) {
                        // A response with no detail is dropped, so the view gets no call.
                        if (result.hasDetail()) {
                            getView().showNews(result.getResultDetail());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

}
