/*
 * View contract for BackActivity; it adds nothing to MvpView.
 */
package com.selnotec.live.ui.main;

import com.selnotec.live.base.MvpView;

public interface BackView extends MvpView {
}
