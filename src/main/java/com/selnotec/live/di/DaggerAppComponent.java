/*
 * Builds the application-wide object graph from an AppModule and injects it into MainApp. The
 * Builder requires a module. The constructor stores it and runs initialize once, which turns the
 * module's factories into providers. Most providers are wrapped in DoubleCheck, so the first get()
 * result is reused for the component's lifetime, while the Context provider asks the module on
 * every call. getComponent hands out the cached AuthStore, built from the cached AuthStorage.
 * inject pushes the cached app-level objects into MainApp through MainAppSetters.
 */
package com.selnotec.live.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.content.Context;

import com.selnotec.live.MainApp;
import com.selnotec.live.MainAppSetters;
import com.selnotec.live.data.AuthStorage;
import com.selnotec.live.data.AuthStorageFactory;
import com.selnotec.live.data.AuthStore;
import com.selnotec.live.auth.AuthManager;
import com.selnotec.live.data.api.ApiService;
import com.selnotec.live.di.module.EventBusFactory;
import com.selnotec.live.di.module.RetrofitApiServiceFactory;
import com.selnotec.live.di.module.AppModule;
import com.selnotec.live.di.module.AuthStoreFactory;
import com.selnotec.live.di.module.CalligraphyConfigFactory;
import com.selnotec.live.di.module.ContextFactory;
import com.selnotec.live.di.module.GsonFactory;
import com.selnotec.live.di.module.AuthManagerFactory;
import com.selnotec.live.util.rx.EventBus;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

    /**
     * Not cached: every get() asks AppModule again, which returns the same Application object it
     * holds.
     */
    private Provider<Context> contextProvider;

    private Provider<com.google.gson.Gson> gsonProvider;

    private Provider<CalligraphyConfig> calligraphyConfigProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<AuthManager> authManagerProvider;
    
    private Provider<ApiService> apiServiceProvider;

    private Provider<AuthStorage> authStorageProvider;

    private Provider<AuthStore> authStoreProvider;

    private final AppModule appModule;

    @Override
    public AuthStore getComponent() {
        return authStoreProvider.get();
    }

    /**
     * Call setAppModule on the returned builder before build, or build throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    private DaggerAppComponent(final AppModule appModule) {

        this.appModule = appModule;
        initialize(appModule);
    }

    /**
     * Order matters: contextProvider and authManagerProvider must be assigned before
     * authStorageProvider is built from them, and authStorageProvider before authStoreProvider.
     */
    private void initialize(final AppModule appModule) {

        // Scoped bindings are wrapped in DoubleCheck so each instance is created only once
        this.calligraphyConfigProvider = DoubleCheck.provider(CalligraphyConfigFactory.create(appModule));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModule));
        this.eventBusProvider = DoubleCheck.provider(EventBusFactory.create(appModule));
        this.authManagerProvider = DoubleCheck.provider(AuthManagerFactory.create(appModule));
        this.apiServiceProvider = DoubleCheck.provider(RetrofitApiServiceFactory.create(appModule));
        // Left unwrapped, so no Context instance is cached by the component itself.
        this.contextProvider = ContextFactory.create(appModule);
        // AuthStorage receives the same AuthManager that inject hands to MainApp, because both
        // read the one cached authManagerProvider.
        this.authStorageProvider = DoubleCheck.provider(AuthStorageFactory.create(contextProvider, authManagerProvider));
        this.authStoreProvider = DoubleCheck.provider(AuthStoreFactory.create(appModule, authStorageProvider));
    }

    @Override
    public void inject(final MainApp mainApp) {

        injectMembers(mainApp);
    }

    /**
     * Each get() builds its object on first use and returns the cached one afterwards, so
     * injecting a second MainApp gives it the very same instances.
     */
    private MainApp injectMembers(final MainApp instance) {

        MainAppSetters.setCalligraphyConfig(instance, calligraphyConfigProvider.get());


        MainAppSetters.setGson(instance, gsonProvider.get());

        // Both setters receive the same EventBus object, because eventBusProvider caches its first
        // result.
        MainAppSetters.setEventBus(instance, eventBusProvider.get());
        MainAppSetters.setSecondaryEventBus(instance, eventBusProvider.get());
        MainAppSetters.setAuthManager(instance, authManagerProvider.get());
        MainAppSetters.setApiService(instance, apiServiceProvider.get());

        return instance;
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // Throws IllegalStateException when setAppModule was never called, so no component
            // exists without a module.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }

        public Builder setAppModule(final AppModule appModule) {
            // A null module is rejected here with a NullPointerException, before build is reached.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
