package com.selnotec.live.data.api;

import android.content.Context;

import com.google.a.f;
import com.google.a.g;

import com.selnotec.live.util.CommonUtils;

import d.a.a.h;
import d.s;

import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.v;
import okhttp3.w;
import okhttp3.z;

/**
 * Builds the Retrofit ApiService with OkHttp, Gson conversion and RxJava call adapters.
 */
public class ApiClient {

    public final static Charset UTF8 = Charset.forName("UTF-8");

    private final ApiService apiService;

    /**
     * Replaced by every init call; earlier instances are not reused.
     */
    private static ApiClient instance;

    private ApiClient(Context context, String baseUrl) {
        // Gson is configured through the builder calls in buildService.
        f gson = buildService();
        s.a_2 builder = new s.a_2()
                .a(baseUrl)
                .a(d.b.a.a_2.a(gson))
                .a(h.a(io.a.g.a_2.a()))
                .a(buildHttpClient(context).E());
        s retrofit = builder.a();
        apiService = retrofit.a(ApiService.class);
    }

    public static f buildService() {
        return new g().a().b();
    }

    public static ApiClient init(Context context) {
        // Creates a new client, and a new HTTP client, on every call.
        instance = new ApiClient(context, "https://broadcast.example/api/");

        return instance;
    }

    public static ApiService getService(Context context) {
        // Goes through init, so each call builds a fresh client.
        return init(context).apiService;
    }

    public static z.a_2 buildHttpClient(Context context) {
        try {
            // Use the platform's default trust managers
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore selects the platform default trust anchors.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // The socket factory uses the system trust managers from above.
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            okhttp3.a.a_2 cookieJar = new okhttp3.a.a_2();
            w logging = chain -> interceptRequest(context, chain);

            z.a_2 builder = new z.a_2();
            // Assumes the first trust manager is an X509TrustManager; otherwise this throws
            // ClassCastException, wrapped below.
            builder.a(sslSocketFactory, (X509TrustManager)trustManagers[0]);
            // Timeouts are set to three minutes each.
            builder.b(3, TimeUnit.MINUTES);
            builder.c(3, TimeUnit.MINUTES);
            builder.d(3, TimeUnit.MINUTES);
            builder.a(cookieJar);
            builder.a(logging);

            return builder;
        } catch (Exception e) {
            // Setup errors become unchecked so callers need no try/catch.
            throw new RuntimeException(e);
        }
    }

    private static ad interceptRequest(Context context, w.a_2 chain) throws Throwable {
        ab original = chain.a();

        // Rebuilds the request URL from itself and sets it below, keeping the same target.
        v authHeader = original.d().l().c();

        // Request customization: add request headers
        ab.a_2 requestBuilder = original.b()
            .b("app_version", "1.0.3")
            .b("app_platform", "Android")
            .b("deviceId", CommonUtils.getAndroidId(context))
            .a(authHeader);

        ab request = requestBuilder.a();
        return chain.a(request);
    }

}
