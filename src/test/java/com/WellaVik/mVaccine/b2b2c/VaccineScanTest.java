/*
 * Robolectric tests that drive VaccineScanLauncher from a bare host Activity and check what it
 * starts or sets. They cover the scan screen launched with request code 777, a background scan
 * that first queries a local HTTP server and then reports a detected package, and the rooting
 * check with its toast. They also check licence values taken from a config reply. Each test builds
 * its own host, and idleUntil pumps the main looper with real sleeps so work on other threads can
 * post its results back.
 */
package com.WellaVik.mVaccine.b2b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Looper;

import com.WellaVik.mVaccine.b2b2c.activity.BackgroundScanActivity;
import com.WellaVik.mVaccine.b2b2c.activity.ScanActivity;
import com.WellaVik.mVaccine.b2b2c.util.CommonUtil;
import com.selrora.bizzeropay.gyeongnam.R;
import com.solrelia.smartmedic.core.Constants;
import com.solrelia.smartmedic.core.SmartMedicJni;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.SessionConfigMessage;
import unnamed.VaccineScanLauncher;
import unnamed.VersionChecker;

/** mVaccine jobs started from VaccineScanLauncher: scan screen, background scan, rooting check, licence setup. */
@RunWith(RobolectricTestRunner.class)
public class VaccineScanTest {

    /**
     * Robolectric setup() creates, starts and resumes the Activity, giving the launcher a live
     * context whose shadow records started intents.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Alternates main-looper idling with 20 ms real sleeps until the activity is finishing or
     * millis have passed. On timeout it returns quietly and leaves failure to the assertions that
     * follow.
     */
    private static void idleUntil(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Expects initVaccine(false) to start ScanActivity with request code 777, and the scan screen
     * to fail with Resources.NotFoundException, with the first frame from the tested package lying
     * in ScanActivityHandler.
     */
    @Test
    public void scanScreenStartsWithRequest777AndStopsAtHiddenResourceName() throws Exception {
        Activity host = host();
        new VaccineScanLauncher(host).initVaccine(false);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(777, started.requestCode);
        assertEquals(ScanActivity.class.getName(), started.intent.getComponent().getClassName());

        // the first screen message (12, update check) looks its text up by a hidden name: getString(0)
        Resources.NotFoundException e = assertThrows(Resources.NotFoundException.class, () -> {
            // Setup runs inside assertThrows, and the loop idles for about 2 seconds (100 passes
            // of 20 ms) so the posted handler message gets a chance to run and throw.
            Robolectric.buildActivity(ScanActivity.class, started.intent).setup();
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        });
        String thrower = "";
        // Scans the stack from the top and keeps the first frame whose class starts with the
        // tested package prefix, so library frames above it are skipped.
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().startsWith("com.WellaVik")) {
                thrower = frame.getClassName();
                break;
            }
        }
        // An empty thrower, meaning no frame from the package was found, fails this equality with
        // a clear mismatch.
        assertEquals("com.WellaVik.mVaccine.b2b2c.activity.ScanActivityHandler", thrower);
    }

    /** The scan first asks the update server that the setting names (it stays shut at the licence gate), then scans. */
    @Test
    public void backgroundScanAsksTheUpdateServerAndReturnsDetectedPackageOnRequest777() throws Exception {
        // Writes a one-line pattern file naming com.example.spy and loads it into the native
        // scanner before any scan starts.
        File pattern = File.createTempFile("pattern", ".dat");
        Files.write(pattern.toPath(), "M com.example.spy Android.Spy\n".getBytes());
        SmartMedicJni.loadNative(pattern.getPath());
        PackageInfo spy = new PackageInfo();
        spy.packageName = "com.example.spy";
        spy.applicationInfo = new ApplicationInfo();
        spy.applicationInfo.packageName = spy.packageName;
        Activity host = host();
        // Installing a package with the same name through the shadow PackageManager makes it
        // visible to the scan.
        shadowOf(host.getPackageManager()).installPackage(spy);
        URI setting = URI.create(host.getString(R.string.vaccine_update_path));
        // Binds to the host and port parsed from the vaccine_update_path resource, so the
        // launcher's request arrives here; a URI without an explicit port gives -1, which
        // InetSocketAddress rejects.
        HttpServer server = HttpServer.create(new InetSocketAddress(setting.getHost(), setting.getPort()), 0);
        List<String> requests = Collections.synchronizedList(new ArrayList<>());
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // Answers every path with status 200 and no body (length -1), recording each request
            // URI in the order it arrives.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();

        new VaccineScanLauncher(host).startScan();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(777, started.requestCode);
        BackgroundScanActivity scan = Robolectric.buildActivity(BackgroundScanActivity.class, started.intent)
                .setup().get();
        // Waits up to 10 seconds for the scan activity to start finishing before stopping the
        // server.
        idleUntil(scan, 10000);
        server.stop(0);
        // Only the first request is checked, and only for its site_id query prefix; the full
        // request list becomes the failure message.
        assertTrue(requests.toString(), requests.get(0).startsWith("/?site_id="));
        // The result code must be exactly 1100, and the detected list must hold only the installed
        // package name.
        assertEquals(1100, shadowOf(scan).getResultCode());
        assertEquals(Collections.singletonList("com.example.spy"), shadowOf(scan).getResultIntent()
                .getStringArrayListExtra(BackgroundScanActivity.EXTRA_DETECTED));
    }

    /**
     * With build tags set to test-keys, checkRooting(host, false) must return "3", and
     * showRootingResult(false) must leave the latest toast text empty.
     */
    @Test
    public void rootingCheckOneShot() throws Exception {
        ShadowBuild.setTags("test-keys");
        Activity host = host();
        assertEquals("3", CommonUtil.checkRooting(host, false));
        // the launcher's toast texts are hidden (all "" after the pass-through)
        new VaccineScanLauncher(host).showRootingResult(false);
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void licenceSetupFromConfigReply() throws Exception {
        Activity host = host();
        VersionChecker.getInstance().applyUpdateInfo(host,
                new SessionConfigMessage("{\"vaccine_site_id\":\"SITE-1\",\"vaccine_license\":\"LIC-1\"}"));
        new VaccineScanLauncher(host).initVaccine(true);
        assertEquals("SITE-1", Constants.site_id);
        assertEquals("LIC-1", Constants.license_key);
    }
}
