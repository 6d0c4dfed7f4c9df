package com.selnotec.live.di;

import com.selnotec.live.MainApp;
import com.selnotec.live.data.AuthStore;

/**
 * Top-level graph: injects the application and exposes the AuthStore to other code.
 */
public interface AppComponent {

    void inject(MainApp mainApp);
    AuthStore getComponent();
}
