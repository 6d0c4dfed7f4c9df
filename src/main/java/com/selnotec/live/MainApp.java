/*
 * Process-wide Application that publishes itself through a static instance and carries the objects
 * shared by the rest of the app. onCreate sets that instance first. It then builds the Dagger
 * component and injects this object, whose package-private fields MainAppSetters can also write.
 * Next it starts logging, installs the font interceptor into ViewPump and creates the
 * ServiceConnection used to bind MediaService. That connection updates the bind flag and the
 * MediaService reference and forwards each change to one replaceable ServiceCallback.
 */
package com.selnotec.live;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selnotec.live.base.ServiceCallback;
import com.selnotec.live.data.api.ApiService;
import com.selnotec.live.auth.AuthManager;
import com.selnotec.live.di.AppComponent;
import com.selnotec.live.di.DaggerAppComponent;
import com.selnotec.live.di.module.AppModule;
import com.selnotec.live.service.MediaService;
import com.selnotec.live.util.Logger;
import com.selnotec.live.util.rx.EventBus;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import lombok.Getter;

public class MainApp extends Application {

    /**
     * Null until onCreate runs; getInstance returns whatever was assigned last.
     */
    private static MainApp instance;

    private AppComponent appComponent;

    /**
     * Holds the last Activity passed to setCurrentActivity; nothing in this class clears it.
     */
    private Activity currentActivity = null;

    public static MainApp getInstance() {
        return instance;
    }

    CalligraphyConfig calligraphyConfig;
    @Getter
    Gson gson;
    EventBus eventBus;
    @Getter
    EventBus secondaryEventBus;
    @Getter
    AuthManager authManager;
    @Getter
    ApiService apiService;

    /**
     * Current activity kept.
     *
     * @param activity current Activity
     */
    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    /**
     * Service Callback & binding state.
     */
    @Getter
    private MediaService mediaService;
    /**
     * Only one callback is kept: a later setServiceCallback replaces the earlier one, and a null
     * callback silences both notifications.
     */
    private ServiceCallback serviceCallback;
    @Getter
    private boolean serviceBound = false;

    /**
     * Service callback for binding, connection,
     * disconnection.
     */
    @Getter
    private ServiceConnection serviceConnection;

    public void setServiceCallback(ServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    /**
     * Lets callers reset the flag themselves, because Android does not call onServiceDisconnected
     * after a normal unbindService, so the connection alone would leave it true.
     */
    public void setServiceBound(boolean serviceBound) {
        this.serviceBound = serviceBound;
    }

    private FirebaseAnalytics analytics;

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before anything else so code run later in this method can already reach
        // getInstance.
        instance = this;

        appComponent = DaggerAppComponent
                .builder()
                .setAppModule(new AppModule(this))
                .build();
        appComponent.inject(this);

        // Other modules
        Logger.init();

        // The interceptor takes whatever calligraphyConfig holds at this moment, so the field has
        // to be set by the injection above.
        io.github.inflationx.viewpump.ViewPump.init(io.github.inflationx.viewpump.ViewPump.builder().addInterceptor(new CalligraphyInterceptor(calligraphyConfig)).build());

        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast holds only for MediaService's LocalBinder, so this connection must be
                // used only to bind MediaService; any other binder throws ClassCastException.
                MediaService.LocalBinder localBinder = (MediaService.LocalBinder) service;
                mediaService = localBinder.getService();

                // Set before the callback fires so a callback reading isServiceBound or
                // getMediaService sees the new state.
                serviceBound = true;

                // Report connection status
                if (null != serviceCallback) {
                    serviceCallback.onConnected(mediaService, name, service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                serviceBound = false;
                mediaService = null;

                // Report disconnection status
                if (null != serviceCallback) {
                    serviceCallback.onDisconnected(name);
                }
            }
        };

        // Obtain to Firebase Analytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
    }
}
