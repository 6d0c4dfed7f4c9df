package com.selnotec.live.ui.home;

import com.selnotec.live.base.MvpPresenter;

/**
 * The home screen's presenter type.
 */
public interface HomePresenter<V extends HomeView> extends MvpPresenter<V> {
    void loadHomeData(boolean isRefreshing);
}
