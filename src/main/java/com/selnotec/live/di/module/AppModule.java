/*
 * Supplies application-wide objects from the Application it holds: the Application as Context,
 * AuthStorage exposed as AuthStore, a font configuration, Gson and the API service from ApiClient,
 * AuthManager, and a new EventBus. DaggerAppComponent wraps most of these in DoubleCheck, so each
 * is built once even though methods such as provideEventBus return a new object per call.
 */
package com.selnotec.live.di.module;

import android.app.Application;
import android.content.Context;

import com.selnotec.live.R;
import com.selnotec.live.data.AuthStorage;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.auth.AuthManager;
import com.selnotec.live.data.api.ApiClient;
import com.selnotec.live.data.api.ApiService;
import com.selnotec.live.util.rx.EventBus;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Context provideContext() {
        return application;
    }

    AuthStore provideAuthStore(AuthStorage authStorage) {
        return authStorage;
    }

    CalligraphyConfig provideCalligraphyConfig() {
        // The default font path comes from a string resource, and R.attr.fontPath is the attribute
        // layouts can use to choose a font per view.
        return new CalligraphyConfig.Builder()
                .setDefaultFontPath(application.getString(R.string.font_HelveticaNeue_Regular))
                .setFontAttrId(R.attr.fontPath)
                .build();
    }

    com.google.gson.Gson provideGson() {
        return ApiClient.buildGson();
    }

    AuthManager provideAuthManager() {
        return AuthManager.getInstance(application);
    }

    EventBus provideEventBus() {
        return new EventBus();
    }

    ApiService provideApiService() {
        return ApiClient.getService(application);
    }
}
