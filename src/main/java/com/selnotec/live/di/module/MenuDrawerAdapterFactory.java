/*
 * Dagger-style factory that asks ActivityModule.provideMenuDrawerAdapter for the menu drawer
 * adapter.
 */
package com.selnotec.live.di.module;

import com.selnotec.live.ui.main.MenuDrawerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuDrawerAdapterFactory implements Factory<MenuDrawerAdapter> {
  private ActivityModule component;

  public MenuDrawerAdapterFactory(ActivityModule component) {
    this.component = component;
  }

  public static MenuDrawerAdapter provideMenuDrawerAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideMenuDrawerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each get() calls the module again, keeping no instance; a null result throws
   * NullPointerException.
   */
  @Override
  public MenuDrawerAdapter get() {
    return provideMenuDrawerAdapter(component);
  }
}
