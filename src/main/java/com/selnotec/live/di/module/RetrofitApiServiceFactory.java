/*
 * Exposes AppModule.provideApiService, which asks ApiClient for the service using the Application,
 * as a Dagger Factory. get() runs provide() and then provideFrom, throwing NullPointerException on
 * a null result. DaggerAppComponent caches it with DoubleCheck, so MainApp gets one ApiService.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.data.api.ApiService;

public final class RetrofitApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  public RetrofitApiServiceFactory(AppModule module) {
    this.module = module;
  }

  public static RetrofitApiServiceFactory create(AppModule module) {
    return new RetrofitApiServiceFactory(module);
  }

  public static ApiService provideFrom(AppModule module) {
    return Preconditions.checkNotNull(module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public ApiService provide() {
    return provideFrom(module);
  }

  @Override
  public ApiService get() {
    return this.provide();
  }
}
