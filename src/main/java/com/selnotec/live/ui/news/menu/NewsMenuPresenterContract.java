/*
 * Presenter contract for the category menu; adds nothing to MvpPresenter.
 */
package com.selnotec.live.ui.news.menu;

import com.selnotec.live.base.MvpPresenter;

public interface NewsMenuPresenterContract<V extends NewsMenuView> extends MvpPresenter<V> {

}
