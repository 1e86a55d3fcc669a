/*
 * Runs SmartMedicUpdaterImpl against a loopback HttpServer that answers /sm/ with a key=value info
 * body and records every request URI. setUp sets the site id and license key in Constants before
 * making the updater and pointing it at the server. The tests check that update checks and
 * unpacking fail with NullPointerException after a single request and that no pattern file is
 * written. They also check that getRemoteVersion returns null after fetching the info once.
 */
package com.solrelia.smartmedic.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Pattern update (SmartMedicUpdaterImpl) from a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class SmartMedicEngineTest {
    private HttpServer server;
    private String base;
    /**
     * Filled from the server's handler thread, so additions are synchronized on the list.
     */
    private final List<String> requests = new ArrayList<>();
    private Application app;
    private SmartMedicUpdaterImpl updater;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/sm/", "pattern=smp_20240101\nlicense=LIC-1\nmax_build=999\nmin_build=1\nversion=20240101\n");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        Constants.site_id = "SITE-9";
        Constants.license_key = "LIC-1";
        // Constants are set first, so the updater's request carries these values.
        updater = new SmartMedicUpdaterImpl(app);
        updater.setUpdateBaseUrl(base + "/sm/");
    }

    /**
     * Registers a handler that logs the request URI and answers 200 with the body; the length sent
     * is the UTF-8 byte count, not the string length.
     */
    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            synchronized (requests) {
                requests.add(exchange.getRequestURI().toString());
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void tearDown() {
        // stop(0) closes at once, so each test gets its own server.
        server.stop(0);
    }

    @Test
    public void patternUpdateSendsLicenceButStopsAtHiddenInfoKeys() throws Exception {
        // the reply's keys are read under hidden names (all "" after the pass-through): no value is found
        assertThrows(NullPointerException.class, updater::isDatabaseUpdateAvailable);
        // Still one request after both calls, so unpackDatabase made no new fetch.
        assertThrows(NullPointerException.class, updater::unpackDatabase);
        assertEquals(1, requests.size());
        // The query carries both values from setUp, in this order.
        assertTrue(requests.get(0), requests.get(0).contains("site_id=SITE-9&license_key=LIC-1"));
        // No file named after the info's pattern value was written.
        assertFalse(new File(app.getFilesDir(), "smp_20240101").exists());
    }

    @Test
    public void remoteVersionFirstLoadsTheRemoteInfo() throws Exception {
        // not a debug build: the info is still loaded first (its version key is hidden, so no value is found)
        assertNull(updater.getRemoteVersion());
        // One request shows the info was fetched even though no version came back.
        assertEquals(1, requests.size());
    }
}
