/*
 * Loads images into ImageView targets through Glide, and separately resets the process-wide
 * default TLS socket factory for HttpsURLConnection.
 */
package com.selnotec.live.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selnotec.live.base.GlideApp;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class ImageLoader {

  public static void useDefaultSslSocketFactory() {
    try {
      SSLContext sc = SSLContext.getInstance("TLS");
      // Null key and trust managers make the context use the platform defaults; a failure is only
      // printed, and the previous default stays.
      sc.init(null, null, new SecureRandom());
      HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    } catch (KeyManagementException | NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
  }

  public static void loadImageWithSize(Context context, Uri uri, ImageView imageView, int placeholder, int error) {
    // Both caches are bypassed, so the image at this Uri is fetched again each time; placeholder
    // and error are drawable resource ids.
    GlideApp
        .with(context)
        .load(uri)
        .placeholder(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .error(error)
        .into(imageView);
  }

  public static void loadImage(Context context, String url, ImageView imageView) {
    GlideApp
        .with(context)
        .load(url)
        .into(imageView);
  }

  public static void loadImageWithSize(Context context, String url, ImageView imageView, int placeholder, int error) {
    // Unlike the Uri overload, Glide's default caching applies here.
    GlideApp
        .with(context)
        .load(url)
            .placeholder(placeholder)
            .error(error)
        .into(imageView);
  }
}
