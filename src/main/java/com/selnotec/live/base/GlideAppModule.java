/*
 * Glide application module that caps the memory cache and puts the disk cache in external storage
 * when available, falling back to internal storage.
 */
package com.selnotec.live.base;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public class GlideAppModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 20 = 20,971,520 bytes.
        int memoryCacheSizeBytes = 1024 * 1024 * 20; // 20mb
        builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache(memoryCacheSizeBytes));
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory(context));
    }
}
