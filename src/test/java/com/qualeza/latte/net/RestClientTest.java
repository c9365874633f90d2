/*
 * Runs a loopback HTTP server in the test process and sends RestClient requests to it to check how
 * replies reach the handlers. setUp starts the server on a free port, and its single handler
 * records each request in received and picks a JSON reply by the path's ending. Each test builds a
 * request, then awaitResults runs the main looper until the callbacks have filled a results list,
 * so every assertion waits for its request. The token test also registers this instance on the
 * default EventBus, so onMessageEvent collects posted actions in events.
 */
package com.qualeza.latte.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.net.callback.IError;
import com.sun.net.httpserver.HttpServer;
import com.tormevel.yrg.BuildConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Replies reach the handlers on the main thread, split by the body's code: 0 to success, any other
 * to the error handler with the server's message; an expired token signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestClientTest {

    /**
     * A fresh server per test, stopped in tearDown so ports are not held between tests.
     */
    private HttpServer server;
    /**
     * Built only after start, because the port is known only then.
     */
    private String base;
    /** What the server got: method, query and body of each request. */
    private final List<String> received = new ArrayList<>();
    /**
     * Filled only while this instance is registered on EventBus, which only the token test does.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ToastUtils.init(app);
        Latte.init(app).withApiHost(BuildConfig.APP_HOST).configure();
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The root context catches every path, so each test chooses its reply through the URL
        // alone.
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The handler runs on the server's thread, not the test thread.
            synchronized (received) {
                // A GET to /s1/ok with page=2 is stored as "GET page=2&... ", while a raw POST has
                // no query, so getRawQuery gives null and the entry reads "POST null {...}".
                received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + body);
            }
            String path = exchange.getRequestURI().getPath();
            // /s1/ok gets code 0 with data {"n":1}, /s1/poor gets code 12001, and any other path,
            // such as /s1/member/info, gets 11003.
            String reply = path.endsWith("/ok") ? "{\"code\":0,\"data\":{\"n\":1}}"
                    : path.endsWith("/poor") ? "{\"code\":12001,\"message\":\"货款不足\"}"
                    : "{\"code\":11003,\"message\":\"登录已过期\"}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The HTTP status is always 200, so the success or error split can come only from the
            // body's code.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Runs the main looper until the handlers have recorded n results. */
    private void awaitResults(List<String> results, int n) throws InterruptedException {
        // Up to 2000 rounds of 10 ms, about 20 s; each idle runs the callbacks posted to the main
        // looper.
        for (int i = 0; i < 2000 && results.size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The list is the failure message, so a timeout shows what did arrive.
        assertEquals(results.toString(), n, results.size());
    }

    /**
     * Records the code, the message and whether the call ran on the main looper; the JSONObject
     * overload records nothing.
     */
    private static IError recordErrors(List<String> results) {
        return new IError() {
            @Override
            public void onError(int code, String msg) {
                results.add("error " + code + " " + msg + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onError(JSONObject json) {
            }
        };
    }

    @Test
    public void splitsRepliesOnTheServerCode() throws Exception {
        List<String> results = new ArrayList<>();
        RestClient.builder()
                .url(base + "/s1/ok")
                .params("page", 2)
                .success(response -> results.add("success " + JSON.parseObject(response).getJSONObject("data")
                        + " main=" + (Looper.myLooper() == Looper.getMainLooper())))
                .error(recordErrors(results))
                .build()
                .get();
        // Awaiting before the second request fixes the order of results and received.
        awaitResults(results, 1);
        // raw() with postRaw sends the params as a JSON body, which is why the body is parsed
        // below.
        RestClient.builder()
                .url(base + "/s1/poor")
                .params("cart_ids", "5,8")
                .raw()
                .success(response -> results.add("success " + response))
                .error(recordErrors(results))
                .build()
                .postRaw();
        awaitResults(results, 2);

        assertEquals("success {\"n\":1} main=true", results.get(0));
        assertEquals("error 12001 货款不足 main=true", results.get(1));
        // The trailing "&" requires page=2 first in the query with at least one more parameter
        // after it.
        assertTrue(received.get(0), received.get(0).startsWith("GET page=2&"));
        // The params of the first request don't travel with the second one.
        JSONObject posted = JSON.parseObject(received.get(1).substring("POST null ".length()));
        assertEquals("5,8", posted.getString("cart_ids"));
        assertFalse(posted.containsKey("page"));
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event.getAction());
    }

    @Test
    public void expiredTokenSignsOutAndAsksForSignIn() throws Exception {
        // Signed in first, so the expired-token reply has a sign-in state to clear.
        AccountManager.setSignState(true);
        // Registered before the request, and unregistered in finally so a failed wait never leaves
        // this instance subscribed.
        EventBus.getDefault().register(this);
        List<String> results = new ArrayList<>();
        try {
            RestClient.builder()
                    .url(base + "/s1/member/info")
                    .success(response -> results.add("success"))
                    .error(new GlobleError() {
                        @Override
                        public void onError(int code, String msg) {
                            // super runs first, so its toast and sign-out happen before the result
                            // is recorded.
                            super.onError(code, msg);
                            results.add("error " + code);
                        }
                    })
                    .build()
                    .get();
            awaitResults(results, 1);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("error 11003", results.get(0));
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.isSignIn());
        assertEquals("[logout_token]", events.toString());
    }
}
