/*
 * Produces AuthStore by pulling an AuthStorage from its provider and passing it to
 * AppModule.provideAuthStore, which returns it as the AuthStore interface. get() goes through
 * provide() to provideFrom, which throws NullPointerException if the module returns null. Each
 * get() reads dataSourceProvider again, so whether the storage is shared is decided by that
 * provider; DaggerAppComponent passes a DoubleCheck one.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selnotec.live.data.AuthStorage;
import com.selnotec.live.data.AuthStore;

import javax.inject.Provider;

public final class AuthStoreFactory implements Factory<AuthStore> {
  private final AppModule module;

  private final Provider<AuthStorage> dataSourceProvider;

  public AuthStoreFactory(AppModule module, Provider<AuthStorage> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static AuthStore provideFrom(AppModule module, AuthStorage dataSource) {
    return Preconditions.checkNotNull(module.provideAuthStore(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthStoreFactory create(
      AppModule module, Provider<AuthStorage> dataSourceProvider) {
    return new AuthStoreFactory(module, dataSourceProvider);
  }

  public AuthStore provide() {
    return provideFrom(module, dataSourceProvider.get());
  }

  @Override
  public AuthStore get() {
    return this.provide();
  }
}
