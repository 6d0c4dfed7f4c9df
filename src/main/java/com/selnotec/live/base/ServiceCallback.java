/*
 * Reports binding to and losing the MediaService, passing the service, its component name and its
 * binder.
 */
package com.selnotec.live.base;

import android.content.ComponentName;
import android.os.IBinder;

import com.selnotec.live.service.MediaService;

public interface ServiceCallback {
    void onConnected(MediaService service, ComponentName name, IBinder binder);

    void onDisconnected(ComponentName name);
}
