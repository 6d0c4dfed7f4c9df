package com.selnotec.live.di;

import com.selnotec.live.MainApp;
import com.selnotec.live.data.DataManager;

/**
 * Top-level graph: injects the application and exposes DataManager to other code.
 */
public interface AppComponent {

    void inject(MainApp mainApp);
    DataManager getComponent();
}
