package com.selnotec.live.ui.sample;

import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;

import io.a.b.a_2;

/**
 * Presenter with no logic beyond what BasePresenter supplies.
 */
public class SamplePresenterImpl<V extends SampleView> extends BasePresenter<V> implements SamplePresenter<V> {

    public SamplePresenterImpl(AuthStore dataManager, a_2 schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

}
