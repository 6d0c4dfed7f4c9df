/*
 * Presenter contract for the category news list; adds nothing to MvpPresenter.
 */
package com.selnotec.live.ui.news.cate;

import com.selnotec.live.base.MvpPresenter;

public interface NewsByCateContract<V extends NewsByCateView> extends MvpPresenter<V> {
}
