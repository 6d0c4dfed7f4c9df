/*
 * Builds the Retrofit-backed ApiService from three parts: a Gson that maps only @Expose fields, an
 * RxJava2 call adapter, and an OkHttp client that uses the platform trust store, three-minute
 * timeouts and an interceptor adding app and device headers. init always builds a fresh client and
 * overwrites the static instance. getService calls init, so every getService call constructs a new
 * Retrofit, OkHttp client and SSL context. The base URL comes from the selnotec.api.url system
 * property, with a built-in default.
 */
package com.selnotec.live.data.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.selnotec.live.util.CommonUtils;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {

    public final static Charset UTF8 = Charset.forName("UTF-8");

    private final ApiService apiService;

    /**
     * Overwritten by every init call.
     */
    private static ApiClient instance;

    private ApiClient(Context context, String baseUrl) {
        // Gson is configured through the builder calls in buildGson.
        Gson gson = buildGson();
        // The adapter subscribes each call on the computation scheduler, so the blocking HTTP work
        // runs there; results must be moved to the main thread before they touch views.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.computation()))
                .client(buildHttpClient(context).build());
        Retrofit retrofit = builder.build();
        apiService = retrofit.create(ApiService.class);
    }

    public static Gson buildGson() {
        // Fields without @Expose are skipped both when parsing responses and when writing JSON, so
        // a model field missing the annotation stays at its default value.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public static ApiClient init(Context context) {
        instance = new ApiClient(context, System.getProperty("selnotec.api.url", "https://broadcast.example/api/"));

        return instance;
    }

    public static ApiService getService(Context context) {
        return init(context).apiService;
    }

    public static OkHttpClient.Builder buildHttpClient(Context context) {
        try {
            // Use the platform's default trust managers
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            Interceptor headerInterceptor = chain -> interceptRequest(context, chain);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Assumes the first trust manager is an X509TrustManager; a mismatch throws
            // ClassCastException, which the catch below wraps.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustManagers[0]);
            builder.connectTimeout(3, TimeUnit.MINUTES);
            builder.readTimeout(3, TimeUnit.MINUTES);
            builder.writeTimeout(3, TimeUnit.MINUTES);
            // Application interceptors run in the order added, so the logging interceptor sees
            // each request before the custom headers are attached; it also stays at the library's
            // default level, which logs nothing.
            builder.addInterceptor(loggingInterceptor);
            builder.addInterceptor(headerInterceptor);

            return builder;
        } catch (Exception e) {
            // Any setup failure, such as a missing algorithm, becomes an unchecked exception, so
            // ApiClient construction fails instead of returning a half-built client.
            throw new RuntimeException(e);
        }
    }

    private static Response interceptRequest(Context context, Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        HttpUrl requestUrl = original.url().newBuilder().build();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
            .addHeader("app_version", "1.0.3")
            .addHeader("app_platform", "Android")
            .addHeader("deviceId", CommonUtils.getAndroidId(context))
            .url(requestUrl);

        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with both values.
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

}
