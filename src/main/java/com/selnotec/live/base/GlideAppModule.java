package com.selnotec.live.base;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Glide configuration: a 20 MB memory cache (1024 * 1024 * 20 = 20,971,520 bytes) and a
 * context-based second cache.
 */
public class GlideAppModule extends com.bumptech.glide.c.a_2 {
    @Override
    public void a(Context context, GlideBuilder builder) {
        int memoryCacheSizeBytes = 1024 * 1024 * 20; // 20mb
        builder.a(new com.bumptech.glide.load.b.b.h(memoryCacheSizeBytes));
        builder.a(new com.bumptech.glide.load.b.b.f(context));
    }
}
