/*
 * Builds form maps for the ApiService methods that take a @FieldMap. Each call returns a new map
 * holding the given token, OSType Android and the device id. The id is read through
 * MainApp.getInstance(), so these methods must run only after MainApp.onCreate has set that
 * instance.
 */
package com.selnotec.live.data.api;

import com.selnotec.live.MainApp;
import com.selnotec.live.util.CommonUtils;

import java.util.HashMap;

public class PushParams {

    public final static HashMap<String, Object> buildRefreshTokenParams(String refreshToken) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("TokenRefresh", refreshToken);
        params.put("OSType", "Android");
        params.put("DeviceId", CommonUtils.getAndroidId(MainApp.getInstance()));
        return params;
    }

    public final static HashMap<String, Object> buildPushTokenParams(String pushToken) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("TokenPush", pushToken);
        params.put("OSType", "Android");
        params.put("DeviceId", CommonUtils.getAndroidId(MainApp.getInstance()));
        return params;
    }

}
