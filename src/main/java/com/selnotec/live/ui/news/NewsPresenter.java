/*
 * Requests news content for one id from the app's API service and passes any detail in the reply
 * to the attached NewsView.
 */
package com.selnotec.live.ui.news;

import com.selnotec.live.MainApp;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.home.HomeContent;

public class NewsPresenter<V extends NewsView> extends BasePresenter<V> implements NewsPresenterContract<V>{
    public NewsPresenter(AuthStore authStore, io.reactivex.disposables.CompositeDisposable disposables) {
        super(authStore, disposables);
    }

    private void onLoadSuccess(){
        getMvpView().hideLoading();
        getMvpView().onLoadMore();
    }

    private void onLoadError(){
        getMvpView().showLoading();
    }

    public void loadNewsDetail(int newsId){
        // onLoadError and onLoadSuccess fill the slots where NewsByCatePresenter passes its start
        // and completion hooks; here the first shows the loading indicator, and the second hides
        // it and calls the view's onLoadMore.
        execute(MainApp.getInstance().getApiService()
            .getNewsByCategory(newsId),
            this::onLoadError,
            this::onLoadSuccess,
            new Callback<ApiResponse<HomeContent>>() {
                @Override
                public void onSuccess(ApiResponse<HomeContent> param) {
                    // A reply without detail leaves the view untouched; errors reaching this
                    // callback are ignored as well.
                    if (param.hasDetail()){
                        getMvpView().showNewsDetail(param.getResultDetail());
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
    }
}
