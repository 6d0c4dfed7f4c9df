/*
 * Exposes ActivityModule.provideFirebaseAuth as a Dagger Factory. get() calls provide() and then
 * provideFrom, which throws NullPointerException if null comes back. Every get() returns
 * FirebaseAuth's default instance as obtained by the module.
 */
package com.selnotec.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthFactory implements Factory<FirebaseAuth> {
  private ActivityModule module;

  public FirebaseAuthFactory(ActivityModule module) {
    this.module = module;
  }

  public static FirebaseAuth provideFrom(ActivityModule module) {
    return Preconditions.checkNotNull(module.provideFirebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public FirebaseAuth provide() {
    return provideFrom(module);
  }

  @Override
  public FirebaseAuth get() {
    return this.provide();
  }
}
