/*
 * Loads the channel list and a channel's schedule for the recent programs screen and pushes the
 * results to the attached view. Each request is given show and hide loading actions. Failures are
 * reported as a printed stack trace plus an error toast. Results and errors go through getMvpView,
 * so a view must be attached when they arrive.
 */
package com.selnotec.live.ui.recent;

import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.model2.ResultDetail;
import com.selnotec.live.model2.TrackInfo;
import com.selnotec.live.util.rx.RxUtils;

import java.util.List;

public class RecentPresenterImpl<V extends RecentView> extends BasePresenter<V> implements RecentPresenter<V> {
    public RecentPresenterImpl(AuthStore store, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(store, compositeDisposable);
    }

    /**
     * Passes the loaded channel list to the view.
     */
    private void onChannelsLoaded(ResultDetail data) {
        // Sends the item list inside the result to the view's channel logic.
        getMvpView().showChannels(data.getItems());
    }

    private void onError(Throwable throwable) {
        throwable.printStackTrace();
        getMvpView().showToastResource(R.string.message_unknow_error);
    }

    private void hideLoading() {
        getMvpView().hideLoading();
    }

    private void showLoading() {
        getMvpView().showLoading();
    }

    /**
     * The channel request uses its own pair of helpers for the same view loading methods.
     */
    private void hideChannelsLoading() {
        getMvpView().hideLoading();
    }

    private void showChannelsLoading() {
        getMvpView().showLoading();
    }

    public void loadPrograms(String selectedChannelId, String date) {
        // The base execute helper receives the request, the loading start and end actions, and a
        // callback.
        execute(MainApp.getInstance().getApiService().getSchedule(selectedChannelId,date),this::showLoading,this::hideLoading,new BasePresenter.Callback<ApiResponse<List<TrackInfo>>>() {
            @Override
            public void onSuccess(ApiResponse<List<TrackInfo>> response) {
                // The program list is the response's result detail.
                getMvpView().showPrograms(response.getResultDetail());
            }

            @Override
            public void onError(Throwable tr) {
                tr.printStackTrace();
                getMvpView().showToastResource(R.string.message_unknow_error);
            }
        });
    }

    public void loadChannels() {

        // The subscription joins the presenter's composite disposable, so disposing that composite
        // cancels the request.
        getCompositeDisposable().add(RxUtils.withCallbacks(MainApp.getInstance().getApiService().getChannelList(),this::showChannelsLoading,this::hideChannelsLoading)
        .compose(RxUtils.schedulersTransformer())
        .subscribe(s -> { onChannelsLoaded(s); },
                e -> onError(e)));
    }
}
