/*
 * Runs VolleyNetwork against a JDK HttpServer on an OS-chosen loopback port, so real Volley
 * requests travel over the socket. Each context handler records what it received into seen and
 * answers with a fixed body. The shared listener stores each success or error under its request
 * key in replies. Volley delivers results on the main looper, so await pumps that looper until the
 * key appears or ten seconds pass. A fresh server is started before each test and stopped after
 * it.
 */
package com.brilalin.sws.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.brilalin.sws.network.internal.OnNetworkListener;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VolleyNetwork 를 Volley 그대로, 테스트가 띄운 loopback HTTP 서버에 보낸다. */
@RunWith(RobolectricTestRunner.class)
public class VolleyNetworkTest {

    private HttpServer server;
    private String base;
    /**
     * What the handlers observed, keyed by label; handlers write it on the server's thread and the
     * test reads it after await returns.
     */
    private final Map<String, String> seen = new HashMap<>();
    /**
     * Response or error per request key; both callbacks write here, so the presence of a key tells
     * await that the request finished either way.
     */
    private final Map<String, Object> replies = new HashMap<>();

    private final OnNetworkListener listener = new OnNetworkListener() {
        @Override
        public void onNetworkResponse(String key, Object response) {
            replies.put(key, response);
        }

        @Override
        public void onNetworkError(String key, Object error) {
            replies.put(key, error);
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port; base is built from the actual port after the server
        // starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/MM/CFG_000001", ex -> {
            seen.put("method", ex.getRequestMethod());
            seen.put("type", ex.getRequestHeaders().getFirst("Content-Type"));
            seen.put("header", ex.getRequestHeaders().getFirst("X-App-Id"));
            seen.put("body", read(ex.getRequestBody()));
            // The session cookie set here is the one syncSessionWithWebView later copies into the
            // WebView cookie store.
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s1; Path=/");
            reply(ex, 200, "{\"ok\":\"성공\"}");
        });
        server.createContext("/config", ex -> {
            seen.put("getMethod", ex.getRequestMethod());
            reply(ex, 200, "{\"c_session_time\":600000}");
        });
        // Answers 500 so that Volley takes its error path and passes a VolleyError whose
        // networkResponse carries the status.
        server.createContext("/fail", ex -> reply(ex, 500, "down"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void formPostCarriesHeadersAndParamsAndReplyReachesItsKey() {
        VolleyNetwork network = new VolleyNetwork(RuntimeEnvironment.getApplication(), listener, 5000);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-App-Id", "gyeongnam");
        headers.put("", "hidden name");          // 이름이 감춰진(빈) 헤더는 보내지 않는다
        // The common headers are added to every request this instance sends; only X-App-Id is read
        // back by the handler.
        network.setComHeaders(headers);
        HashMap<String, String> params = new HashMap<>();
        params.put("data", "{\"PIN\":\"12 34\"}");

        // Passing a parameter map makes this a form-encoded POST, as the assertions below check.
        network.requestVolleyNetwork("CFG_000001", true, base + "/MM/CFG_000001", params, false);
        await("CFG_000001");

        assertEquals("POST", seen.get("method"));
        assertTrue(seen.get("type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("gyeongnam", seen.get("header"));
        // Form encoding turns { into %7B, the quote into %22, the colon into %3A and the space in
        // 12 34 into +.
        assertEquals("data=%7B%22PIN%22%3A%2212+34%22%7D&", seen.get("body")); // Volley 는 항목마다 & 를 붙인다
        assertEquals("{\"ok\":\"성공\"}", replies.get("CFG_000001"));

        // 세션 쿠키가 WebView 로 간다
        network.syncSessionWithWebView(base + "/MM");
        assertTrue(android.webkit.CookieManager.getInstance().getCookie(base + "/MM").contains("JSESSIONID=s1"));
    }

    @Test
    public void getOfPlainUrlAndHttpErrorGoToTheirCallbacks() {
        VolleyNetwork network = new VolleyNetwork(RuntimeEnvironment.getApplication(), listener, 5000);

        // The overload without a map issues a GET, as the recorded getMethod confirms.
        network.requestVolleyNetwork("version", true, base + "/config", false);
        network.requestVolleyNetwork("CFG_000006", true, base + "/fail", false);
        // Both requests run at the same time; awaiting each key in turn works whichever one
        // finishes first.
        await("version");
        await("CFG_000006");

        assertEquals("GET", seen.get("getMethod"));
        assertEquals("{\"c_session_time\":600000}", replies.get("version"));
        VolleyError error = (VolleyError) replies.get("CFG_000006");
        assertEquals(500, error.networkResponse.statusCode);
    }

    /** Volley 는 main looper 로 결과를 넘긴다. */
    private void await(String key) {
        // Ten-second deadline; on timeout or interruption the loop exits and the final assertion
        // reports the missing key.
        long end = System.currentTimeMillis() + 10000;
        while (!replies.containsKey(key) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets Volley's network threads make progress between looper
                // drains.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        assertTrue("no reply for " + key, replies.containsKey(key));
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads the whole request body before decoding it as UTF-8.
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        // The length must be the byte count, not the character count, because the Korean text in a
        // reply takes several bytes per character in UTF-8.
        ex.sendResponseHeaders(status, bytes.length);
        // Closing the response body completes the exchange.
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
