/*
 * Loads the subcategories of one podcast type and pushes them to the view. loadPodcasts builds the
 * request on the app-wide API service and passes it to execute with the two loading hooks and a
 * callback. A view must be attached, because each hook and the callback call getMvpView.
 */
package com.selnotec.live.ui.podcard.category;

import com.selnotec.live.MainApp;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.podcast.PodcastCategory;

import java.util.List;

public class PodcardCategoryPresenterImpl<V extends PodcardCategoryView> extends BasePresenter<V>
        implements PodcardCategoryPresenter<V> {

    public PodcardCategoryPresenterImpl(AuthStore authStore, io.reactivex.disposables.CompositeDisposable disposables) {
        super(authStore, disposables);
    }

    private void hideLoading() {
        getMvpView().hideLoading();
    }

    private void showLoading() {
        getMvpView().showLoading();
    }

    public void loadPodcasts(int typeId, String typeName) {
        execute(MainApp.getInstance().getApiService().getPodcastCategory(typeId, typeName),
                this::showLoading,
                this::hideLoading,
                new Callback<ApiResponse<List<PodcastCategory>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<PodcastCategory>> response) {
                        // Only responses with detail reach the view; otherwise, and on error, the
                        // screen keeps what it already shows.
                        if (response.hasDetail()) {
                            getMvpView().showPodcasts(response.getResultDetail());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }

}
