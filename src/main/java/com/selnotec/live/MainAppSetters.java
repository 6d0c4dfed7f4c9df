/*
 * Static setters that write MainApp's package-private injected fields, which is why they sit in
 * the same package; each one assigns the value as given, with no null check.
 */
package com.selnotec.live;

import com.google.gson.Gson;
import com.selnotec.live.data.api.ApiService;
import com.selnotec.live.auth.AuthManager;
import com.selnotec.live.util.rx.EventBus;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

public final class MainAppSetters {
  public static void setGson(MainApp target, Gson value) {
    target.gson = value;
  }

  public static void setApiService(MainApp target, ApiService value) {
    target.apiService = value;
  }

  public static void setAuthManager(MainApp target, AuthManager value) {
    target.authManager = value;
  }

  public static void setEventBus(MainApp target, EventBus value) {
    target.eventBus = value;
  }

  /**
   * MainApp.onCreate reads calligraphyConfig once when it sets up ViewPump, so a value set after
   * that step does not change the installed interceptor.
   */
  public static void setCalligraphyConfig(MainApp target, CalligraphyConfig value) {
    target.calligraphyConfig = value;
  }

  public static void setSecondaryEventBus(MainApp target, EventBus value) {
    target.secondaryEventBus = value;
  }
}
