package com.solrelia.smartmedic.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solrelia.smartmedic.OnScanListener;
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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Engine/pattern update (SmartMedicUpdaterImpl) from a loopback server, then scans (SmartMedicScannerImpl). */
@RunWith(RobolectricTestRunner.class)
public class SmartMedicEngineTest {
    private HttpServer server;
    private String base;
    private final List<String> requests = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/engine/update.idx", "bdcore.ini\nmain.sig\n");
        serve("/engine/bdcore.ini", "version=7.90\nupdated=1700000000\n");
        serve("/engine/main.sig", "Test.Trojan=deadbeefcafe\n");
        serve("/sm/", "pattern=smp_20240101\nlicense=LIC-1\nmax_build=999\nmin_build=1\nversion=20240101\n");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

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
        server.stop(0);
    }

    private String install(String name, byte[] apk) throws Exception {
        File file = File.createTempFile(name, ".apk");
        Files.write(file.toPath(), apk);
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.sourceDir = file.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
        return name;
    }

    @Test
    public void engineDownloadWithProgressThenScanFindsPlantedSignature() throws Exception {
        final List<Integer> progress = new ArrayList<>();
        SmartMedicUpdaterImpl updater = new SmartMedicUpdaterImpl(app);
        updater.setServerUrl(base + "/engine");
        updater.setProgressHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                progress.add(((Bundle) msg.obj).getInt(""));
            }
        });

        assertTrue(updater.downloadEngine());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(app.getFilesDir(), "main.sig").isFile());
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));

        String infected = install("com.example.infected", new byte[]{1, 2, (byte) 0xde, (byte) 0xad, (byte) 0xbe,
                (byte) 0xef, (byte) 0xca, (byte) 0xfe, 3});
        String clean = install("com.example.clean", new byte[]{1, 2, 3, 4});
        final Map<String, String> results = new ConcurrentHashMap<>();
        final CountDownLatch done = new CountDownLatch(1);
        SmartMedicScannerImpl scanner = new SmartMedicScannerImpl(app);
        scanner.setListener(new Listener() {
            @Override
            public void onScanResult(String file, String result) {
                results.put(file, result);
            }

            @Override
            public void onScanFinish(String result) {
                done.countDown();
            }
        });
        scanner.start();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("Test.Trojan", results.get(infected));
        assertEquals("", results.get(clean));
    }

    @Test
    public void patternUpdateSendsLicenceButStopsAtHiddenInfoKeys() throws Exception {
        Constants.site_id = "SITE-9";
        Constants.license_key = "LIC-1";
        SmartMedicUpdaterImpl updater = new SmartMedicUpdaterImpl(app);
        updater.setUpdateBaseUrl(base + "/sm/");
        // the reply's keys are read under hidden names (all "" after the pass-through): no value is found
        assertThrows(NullPointerException.class, updater::isDatabaseUpdateAvailable);
        assertThrows(NullPointerException.class, updater::unpackDatabase);
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).contains("site_id=SITE-9&license_key=LIC-1"));
        assertFalse(new File(app.getFilesDir(), "smp_20240101").exists());
    }

    /** OnScanListener with empty defaults. */
    abstract static class Listener implements OnScanListener {
        @Override
        public void onScanStart(String name, int total) {
        }

        @Override
        public void onScanResult(String file, String result) {
        }

        @Override
        public void onScanFinish(String result) {
        }

        @Override
        public void onCheckResult(boolean detected) {
        }

        @Override
        public void onPermissionScore(String packageName, float score) {
        }
    }
}
