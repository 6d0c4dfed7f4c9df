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
import com.selnotec.live.di.module.ApiServiceFactory;
import com.selnotec.live.di.module.AppDatabaseFactory;
import com.selnotec.live.di.module.AppModule;
import com.selnotec.live.di.module.AppRepositoryFactory;
import com.selnotec.live.di.module.CalligraphyConfigFactory;
import com.selnotec.live.di.module.ContextFactory;
import com.selnotec.live.di.module.GsonFactory;
import com.selnotec.live.di.module.PreferenceStoreFactory;
import com.selnotec.live.util.rx.EventBus;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Provider;

/**
 * Component that builds the app-wide object graph from one AppModule and fills the fields of
 * MainApp.
 */
public final class DaggerAppComponent implements AppComponent {

    private Provider<Context> contextProvider;

    /**
     * Field names do not match their types here; the type in the generic argument is what each
     * provider yields.
     */
    private Provider<com.google.gson.Gson> gsonProvider;

    private Provider<CalligraphyConfig> calligraphyConfigProvider;

    private Provider<EventBus> serviceProvider;

    private Provider<AuthManager> preferenceStoreProvider;
    
    private Provider<ApiService> databaseProvider;

    private Provider<AuthStorage> repositoryProvider;

    private Provider<AuthStore> appRepositoryProvider;

    private final AppModule appModule;

    /**
     * Each call returns the same AuthStore, since its provider is wrapped in DoubleCheck.
     */
    @Override
    public AuthStore getComponent() {
        return appRepositoryProvider.get();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only reachable through Builder.build(), which rejects a missing module before this runs.
     */
    private DaggerAppComponent(final AppModule appModule) {

        this.appModule = appModule;
        initialize(appModule);
    }

    /**
     * Order matters: contextProvider and preferenceStoreProvider must be assigned before
     * repositoryProvider is built from them, and repositoryProvider before appRepositoryProvider.
     */
    private void initialize(final AppModule appModule) {

        // Scoped bindings are wrapped in DoubleCheck so each instance is created only once
        this.calligraphyConfigProvider = DoubleCheck.provider(CalligraphyConfigFactory.create(appModule));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModule));
        this.serviceProvider = DoubleCheck.provider(ApiServiceFactory.create(appModule));
        this.preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(appModule));
        this.databaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(appModule));
        // Not wrapped in DoubleCheck, so each get() asks the module again; it still yields the
        // same Application object every time.
        this.contextProvider = ContextFactory.create(appModule);
        this.repositoryProvider = DoubleCheck.provider(AuthStorageFactory.create(contextProvider, preferenceStoreProvider));
        this.appRepositoryProvider = DoubleCheck.provider(AppRepositoryFactory.create(appModule, repositoryProvider));
    }

    @Override
    public void inject(final MainApp mainApp) {

        injectMembers(mainApp);
    }

    /**
     * Every value set here comes from a DoubleCheck provider, so repeated injection hands out the
     * same instances.
     */
    private MainApp injectMembers(final MainApp instance) {

        MainAppSetters.setCalligraphyConfig(instance, calligraphyConfigProvider.get());


        MainAppSetters.setGson(instance, gsonProvider.get());

        // Both setters receive the same EventBus object, because serviceProvider caches its first
        // result.
        MainAppSetters.setRepository(instance, serviceProvider.get());
        MainAppSetters.setSecondaryRepository(instance, serviceProvider.get());
        MainAppSetters.setAuthManager(instance, preferenceStoreProvider.get());
        MainAppSetters.setApiService(instance, databaseProvider.get());

        return instance;
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if setAppModule was never called.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }

        /**
         * A null module fails here with NullPointerException instead of later at build().
         */
        public Builder setAppModule(final AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
