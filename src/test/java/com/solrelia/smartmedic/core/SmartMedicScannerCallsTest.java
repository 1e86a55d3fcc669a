/*
 * Initialises SmartMedic, loads a one-line pattern naming com.example.bad as Android.Bad, and
 * installs a fake package whose sourceDir is that pattern file. It checks a direct scanPackage
 * lookup and a background scan that the listener pauses in onScanStart and the test resumes. It
 * also checks a second scan stopped right after it starts, and scanInstalled, which reports zero
 * packages and no permission scores. Latches sit in one-element arrays, so the listener signals
 * the test thread and the latches can be swapped between scans.
 */
package com.solrelia.smartmedic.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.solrelia.smartmedic.OnScanListener;
import com.solrelia.smartmedic.SmartMedic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** SmartMedicScannerImpl calls: pause/resume/stop of a scan, one package, permission-risk scoring. */
@RunWith(RobolectricTestRunner.class)
public class SmartMedicScannerCallsTest {

    @Test
    public void pauseResumeStopOnePackageAndPermissionScores() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SmartMedic.init(app);
        File pattern = File.createTempFile("pattern", ".dat");
        Files.write(pattern.toPath(), "M com.example.bad Android.Bad\n".getBytes());
        SmartMedicJni.loadNative(pattern.getPath());
        PackageInfo bad = new PackageInfo();
        bad.packageName = "com.example.bad";
        bad.applicationInfo = new ApplicationInfo();
        bad.applicationInfo.packageName = bad.packageName;
        // The package's APK path points at the pattern file itself.
        bad.applicationInfo.sourceDir = pattern.getPath();
        bad.requestedPermissions = new String[]{"android.permission.SEND_SMS"};
        shadowOf(app.getPackageManager()).installPackage(bad);

        final SmartMedicScannerImpl scanner = new SmartMedicScannerImpl(app);
        assertEquals("Android.Bad", scanner.scanPackage("com.example.bad"));

        final List<String> found = Collections.synchronizedList(new ArrayList<String>());
        final List<Float> scores = Collections.synchronizedList(new ArrayList<Float>());
        // -1 marks that onScanStart has not reported a count yet.
        final int[] total = {-1};
        // One-element arrays let the anonymous listener see latches that are replaced later, since
        // captured locals must be effectively final.
        final CountDownLatch[] started = {new CountDownLatch(1)};
        final CountDownLatch[] finished = {new CountDownLatch(1)};
        scanner.setListener(new Listener() {
            @Override
            public void onScanStart(String name, int count) {
                total[0] = count;
                // Pausing inside onScanStart, before any file result, so found is still empty when
                // the test checks it.
                scanner.pauseScan();
                started[0].countDown();
            }

            @Override
            public void onScanResult(String file, String result) {
                // Only non-empty results are kept, so clean files leave found untouched.
                if (result.length() > 0) found.add(file);
            }

            @Override
            public void onScanFinish(String result) {
                finished[0].countDown();
            }

            @Override
            public void onPermissionScore(String packageName, float score) {
                scores.add(score);
            }
        });
        scanner.startScan();
        // The 10-second waits end the test if the scan thread never calls back.
        assertTrue(started[0].await(10, TimeUnit.SECONDS));
        assertTrue(scanner.isPaused());
        assertTrue(found.isEmpty());
        scanner.resumeScan();
        assertTrue(finished[0].await(10, TimeUnit.SECONDS));
        assertEquals(Collections.singletonList("com.example.bad"), found);

        found.clear();
        // New latches for the second scan; the listener reads the array slot on each call, so it
        // counts down these.
        started[0] = new CountDownLatch(1);
        finished[0] = new CountDownLatch(1);
        scanner.startScan();
        assertTrue(started[0].await(10, TimeUnit.SECONDS));
        // Stopping right after start still calls onScanFinish, and no result is recorded.
        scanner.stopScan();
        assertTrue(finished[0].await(10, TimeUnit.SECONDS));
        assertFalse(scanner.isScanning());
        assertTrue(found.isEmpty());

        // the weights ship in the DB, but every package is left out of the scoring at the hidden path prefix test
        assertNotNull(new AppDao().getPermission(app, "SEND_SMS"));
        scanner.scanInstalled();
        // onScanStart of the installed scan overwrites total with 0.
        assertEquals(0, total[0]);
        assertTrue(scores.isEmpty());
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
