/*
 * Callbacks the main presenter drives: menu nodes, category media items, and a notice after a
 * successful login.
 */
package com.selnotec.live.ui.main;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.media.MediaItem;
import com.selnotec.live.category.CategoryNode;

import java.util.List;

public interface MainView extends MvpView {
  void showMenu(List<CategoryNode> categoryNodes);
  void showCategories(List<MediaItem> categories);
  void onLoginSuccess();
}
