/*
 * Checks ApiClient against a JDK HttpServer on a loopback port. The test points the client at the
 * server through the selnotec.api.url property. The handler records the request path and headers
 * and answers with a fixed JSON envelope. The test then asserts the headers the client adds, the
 * path it calls and the parsed feed.
 */
package com.selnotec.live.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import com.selnotec.live.data.api.ApiClient;
import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.news.NewsFeed;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Created inside the test. tearDown stops it and clears the property so later tests start
     * without this address.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("selnotec.api.url");
    }

    @Test
    public void requestCarriesAppHeadersAndReplyIsParsed() throws Exception {
        AtomicReference<Headers> seen = new AtomicReference<>();
        AtomicReference<String> path = new AtomicReference<>();
        // Port 0 lets the system choose a free port, and a backlog of 0 means the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestHeaders());
            path.set(exchange.getRequestURI().getPath());
            // The envelope carries result_code and result_error, as ActionResponse maps them, plus
            // result_detail holding the feed with one item.
            byte[] body = ("{\"result_code\":0,\"result_error\":\"\",\"result_detail\":"
                    + "{\"newest\":[{\"id\":7,\"title\":\"Tin moi\",\"image\":\"http://img/7.jpg\"}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The declared length equals the bytes written next, so the client reads the whole
            // body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        System.setProperty("selnotec.api.url", "http://" + host + ":" + server.getAddress().getPort() + "/api/");
        Context context = RuntimeEnvironment.getApplication();
        // The deviceId assertion below expects this value, so it is set before the client is
        // built.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");

        // blockingFirst waits on the test thread for the first emission, so no looper stepping is
        // needed.
        ApiResponse<NewsFeed> response = ApiClient.getService(context).getHomeNews().blockingFirst();

        // The /api/ base from the property is joined with the endpoint path.
        assertEquals("/api/home1", path.get());
        assertEquals("1.0.3", seen.get().getFirst("app_version"));
        assertEquals("Android", seen.get().getFirst("app_platform"));
        assertEquals("device-42", seen.get().getFirst("deviceId"));
        assertEquals(true, response.hasDetail());
        assertEquals(7, response.getResultDetail().getNewest().get(0).getId());
        assertEquals("http://img/7.jpg", response.getResultDetail().getNewest().get(0).getImageUrl());
    }
}
