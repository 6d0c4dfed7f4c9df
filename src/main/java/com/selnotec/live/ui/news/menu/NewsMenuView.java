/*
 * View contract for the category menu; adds nothing to MvpView.
 */
package com.selnotec.live.ui.news.menu;

import com.selnotec.live.base.MvpView;

public interface NewsMenuView extends MvpView{
}
