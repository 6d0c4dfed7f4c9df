/*
 * View contract adding showNews, which receives the loaded article detail.
 */
package com.selnotec.live.ui.webloader;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.home.ShareLinks;

public interface WebLoaderView extends MvpView {

    void showNews(ShareLinks news);
}
