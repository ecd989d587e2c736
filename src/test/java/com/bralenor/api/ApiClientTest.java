/*
 * Tests ApiClient.doUserGet against a JDK HttpServer on a free local port. client() starts the
 * server, whose handler records the request path and each decoded form field into received and
 * answers with a fixed reply. call() sends a user-get request with id 7 and pumps the Robolectric
 * main looper until one of the two callbacks writes outcome. The tests then check the fields sent
 * and which callback ran: for status 1, for another status, and for a server already stopped.
 */
package com.bralenor.api;

import android.app.Activity;
import android.os.Looper;

import com.bralenor.api.request.UserGetRequest;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.hq.app.AppTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ApiClientTest {

    private HttpServer server;
    private final Map<String, String> received = new HashMap<>();
    /**
     * One-element array so the lambdas in call() can write to it; null means no callback has run
     * yet.
     */
    private final String[] outcome = new String[1];

    private ApiClient client(final String reply, final String token) throws Exception {
        // Port 0 lets the OS pick a free port, read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            received.put("path", exchange.getRequestURI().getPath());
            // Parses the form body: "a=1&b=2" gives a to "1" and b to "2", a pair without "=" maps
            // to "", only values are URL-decoded, and a repeated key keeps its last value.
            for (String pair : body.toString("UTF-8").split("&")) {
                String[] kv = pair.split("=", 2);
                received.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            byte[] out = reply.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        final String url = "http://127.0.0.1:" + server.getAddress().getPort();
        // ApiClient takes an Activity; setup() drives it through create, start and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new ApiClient(activity, new ApiClient.OnApiClientListener() {
            public String getApiUrl() { return url; }
            public String getToken() { return token; }
            // The progress hooks do nothing here, so the test observes only the two callbacks.
            public void beforeAjaxPost(JSONObject request, String u, boolean showProgress) { }
            public void afterAjaxPost(JSONObject response, String u, boolean showProgress) { }
        });
    }

    private void call(ApiClient client) throws Exception {
        UserGetRequest request = new UserGetRequest();
        request.id = "7";
        client.doUserGet(request,
                response -> outcome[0] = "success " + response.optString("result"),
                response -> outcome[0] = "fail " + (response == null ? null : response.optString("result")));
        // Waits up to about 5 seconds, 500 rounds of 10 ms; idle() runs what the client posted to
        // the main thread. If neither callback fires, outcome stays null and the assertions fail.
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        // Frees the port even when an assertion failed before the test stopped the server itself.
        if (server != null) server.stop(0);
    }

    @Test
    public void sendsTheFormFieldsAndReachesSuccessOnStatusOne() throws Exception {
        call(client("{\"status\":1,\"result\":\"ok\",\"data\":{}}", "tok"));
        assertEquals("success ok", outcome[0]);
        assertEquals("/user/get", received.get("path"));
        assertEquals("tok", received.get("token"));
        assertEquals("android", received.get("platform"));
        assertEquals("com.hq.app", received.get("bundle"));
        assertEquals("1.0.1", received.get("version"));
        // The request object itself travels as JSON text in the data field.
        assertEquals("7", new JSONObject(received.get("data")).getString("id"));
    }

    @Test
    public void otherStatusOrNoReplyReachesFail() throws Exception {
        // A null token here; the check below expects a token field to be sent anyway.
        call(client("{\"status\":0,\"result\":\"bad\"}", null));
        assertEquals("fail bad", outcome[0]);
        assertTrue(received.containsKey("token"));
        server.stop(0);
        outcome[0] = null;
        // The client keeps the URL of a server stopped before the call, so the request cannot
        // connect and the test expects the fail callback with a null response.
        ApiClient dead = client("", null);
        server.stop(0);
        call(dead);
        assertEquals("fail null", outcome[0]);
    }
}
