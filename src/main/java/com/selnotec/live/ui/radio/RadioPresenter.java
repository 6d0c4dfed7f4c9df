/*
 * Loads the radio channel list for RadioFragment. loadChannels passes the API request to
 * BasePresenter.execute along with hooks that show and hide loading. On success it forwards the
 * list to showChannels only when the response has detail. A response without detail leaves the
 * grid's current items unchanged.
 */
package com.selnotec.live.ui.radio;

import com.selnotec.live.MainApp;
import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.media.MediaItem;

import java.util.List;

public class RadioPresenter<V extends RadioView> extends BasePresenter<V> implements RadioPresenterContract<V> {
    public RadioPresenter(AuthStore authStore, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(authStore, compositeDisposable);
    }

    private void onRequestFinish() {
        getMvpView().hideLoading();
    }

    private void onRequestStart() {
        getMvpView().showLoading();
    }

    public void loadChannels() {
        execute(MainApp.getInstance().getApiService().getChannelListSimple(),this::onRequestStart,this::onRequestFinish, new BasePresenter.Callback<ApiResponse<List<MediaItem>>>() {
            @Override
            public void onSuccess(ApiResponse<List<MediaItem>> baseResponse) {
                if (baseResponse.hasDetail()) {
                    getMvpView().showChannels(baseResponse.getResultDetail());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });

    }

}
