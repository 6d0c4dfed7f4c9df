/*
 * Presenter for the category menu screen; adds only the base presenter's constructor wiring.
 */
package com.selnotec.live.ui.news.menu;

import com.selnotec.live.base.BasePresenter;
import com.selnotec.live.data.AuthStore;

public class NewsMenuPresenter<V extends NewsMenuView> extends BasePresenter<V> implements NewsMenuPresenterContract<V> {

    public NewsMenuPresenter(AuthStore authStore, io.reactivex.disposables.CompositeDisposable disposables) {
        super(authStore, disposables);
    }
}
