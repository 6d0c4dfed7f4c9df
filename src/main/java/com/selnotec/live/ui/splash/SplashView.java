/*
 * View contract for the splash screen; declares nothing beyond MvpView.
 */
package com.selnotec.live.ui.splash;

import com.selnotec.live.base.MvpView;

public interface SplashView  extends MvpView {
    
}
