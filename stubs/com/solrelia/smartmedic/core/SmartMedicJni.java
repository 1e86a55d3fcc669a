// Stand-in for com.solrelia.smartmedic.core.SmartMedicJni, the native SmartMedic scanner library (libsmartmedic, which
// no registry serves). In Java: loadNative reads the pattern file it is handed (text lines "M <package> <threat name>"
// for malicious packages, "R <package>" for rooting apps, "F <path>" for rooting files; '#' starts a comment) and
// loads no code. The scans enumerate the installed packages on a worker thread and fire CB_START (total),
// CB_FILE_START (package), CB_FILE_END (threat name or "") and CB_END. scan() checks the rooting signs and answers a
// decimal code: 0 none, 1 a su binary or rooting file, 2 a rooting app (its package in args[0]), 3 a test-keys build.
package com.solrelia.smartmedic.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SmartMedicJni {
    public static final int CB_START = 1;
    public static final int CB_FILE_START = 2;
    public static final int CB_FILE_END = 3;
    public static final int CB_END = 4;

    public interface Callback {
        void onEvent(int event, String value);

        void onStatus(int event, String value);
    }

    static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su"};

    private static final Map<String, String> malwarePackages = new LinkedHashMap<>();
    private static final List<String> rootingApps = new ArrayList<>();
    private static final List<String> rootingFiles = new ArrayList<>();

    private final Context context;
    private final Callback callback;
    private final Object lock = new Object();
    private boolean paused;
    private volatile boolean stopped;
    private int lastScanned;
    private int lastDetected;

    public SmartMedicJni(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Loads the pattern file at path, replacing the patterns loaded before. */
    public static synchronized void loadNative(String path) {
        List<String> lines;
        try {
            lines = Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return;
        }
        malwarePackages.clear();
        rootingApps.clear();
        rootingFiles.clear();
        for (String line : lines) {
            String[] f = line.trim().split("\\s+", 3);
            if (f.length < 2 || f[0].startsWith("#")) {
                continue;
            }
            if ("M".equals(f[0]) && f.length == 3) {
                malwarePackages.put(f[1], f[2]);
            } else if ("R".equals(f[0])) {
                rootingApps.add(f[1]);
            } else if ("F".equals(f[0])) {
                rootingFiles.add(f[1]);
            }
        }
    }

    private static synchronized String threatOf(String packageName) {
        String threat = malwarePackages.get(packageName);
        return threat == null ? "" : threat;
    }

    /** Rooting check; fills args[0] with the rooting app's package when one is found. */
    public String scan(Context ctx, boolean scanYN, String[] args) {
        List<String> files = new ArrayList<>();
        for (String p : SU_PATHS) {
            files.add(p);
        }
        synchronized (SmartMedicJni.class) {
            files.addAll(rootingFiles);
        }
        for (String p : files) {
            if (new File(p).exists()) {
                return "1";
            }
        }
        if (scanYN) {
            List<String> apps;
            synchronized (SmartMedicJni.class) {
                apps = new ArrayList<>(rootingApps);
            }
            PackageManager pm = ctx.getPackageManager();
            for (String app : apps) {
                try {
                    pm.getPackageInfo(app, 0);
                    if (args != null && args.length > 0) {
                        args[0] = app;
                    }
                    return "2";
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return "3";
        }
        return "0";
    }

    /** Number of installed packages that match a malware pattern, in decimal. */
    public String runCheck() {
        int found = 0;
        for (String pkg : installedPackages(true, true)) {
            if (threatOf(pkg).length() > 0) {
                found++;
            }
        }
        return String.valueOf(found);
    }

    /** Threat name of the package, or "" when no pattern matches. */
    public String scanPackage(String packageName) {
        return threatOf(packageName);
    }

    public String scanFile(String packageName, String path) {
        return threatOf(packageName);
    }

    public void startDefaultScan() {
        startScan(true, true);
    }

    public void startScan(final boolean systemApps, final boolean userApps) {
        stopped = false;
        paused = false;
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                runScan(installedPackages(systemApps, userApps));
            }
        }, "SmartMedicJni-scan");
        worker.start();
    }

    private void runScan(List<String> packages) {
        int scanned = 0;
        int detected = 0;
        callback.onEvent(CB_START, String.valueOf(packages.size()));
        for (String pkg : packages) {
            synchronized (lock) {
                while (paused && !stopped) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        stopped = true;
                    }
                }
            }
            if (stopped) {
                break;
            }
            callback.onEvent(CB_FILE_START, pkg);
            String threat = threatOf(pkg);
            scanned++;
            if (threat.length() > 0) {
                detected++;
            }
            callback.onEvent(CB_FILE_END, threat);
        }
        lastScanned = scanned;
        lastDetected = detected;
        callback.onEvent(CB_END, "");
    }

    private List<String> installedPackages(boolean systemApps, boolean userApps) {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            boolean system = info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (system ? systemApps : userApps) {
                names.add(info.packageName);
            }
        }
        return names;
    }

    public void pause() {
        synchronized (lock) {
            paused = true;
        }
    }

    public void resume(boolean notify) {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
    }

    public void stop() {
        synchronized (lock) {
            stopped = true;
            lock.notifyAll();
        }
    }

    /** Summary of the last scan. */
    public String lastDbLog() {
        return "scanned=" + lastScanned + " detected=" + lastDetected;
    }
}
