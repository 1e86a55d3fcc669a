/*
 * Shared helpers for the SmartMedic core: creating the antivirus engine, opening HTTP connections,
 * downloading files into the app files folder and serializing maps there for UpdateDao.load. The
 * static status field is the one piece of shared state. downloadFile and UpdateDao.loadRemote
 * write the last HTTP code into it, and callers read it with getStatus. Network calls go through
 * open, so every connection gets the same proxy choice and timeouts.
 */
package com.solrelia.smartmedic.core;

import android.content.Context;

import com.bitdefender.antimalware.BDAVException;
import com.bitdefender.antimalware.BDAVSDK;
import com.solrelia.smartmedic.NetworkNotAvailableException;
import com.solrelia.smartmedic.VLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * SmartMedic 공용 기능: 엔진 열기, 파일 내려받기, 정보 저장
 */
public final class Util {
    /** 이 SmartMedic 라이브러리의 빌드 번호 (서버가 허용하는 빌드 범위와 비교) */
    static final String BUILD_VERSION = "310";

    /** 마지막 서버 응답 상태 (HTTP 상태 코드, 응답이 없으면 "") */
    private static String status = "";

    private Util() {
    }

    /** 검사가 정상 종료되지 않았을 때의 결과 */
    public static String defaultResult() {
        return "";
    }

    /** path 폴더에 설치된 BD 엔진을 연다. */
    public static BDAVSDK createSdk(String path, String cache) throws BDAVException {
        BDAVSDK sdk = new BDAVSDK();
        // The engine is initialized before it is returned, so callers get a ready instance or a
        // BDAVException.
        sdk.initialize(path, cache);
        return sdk;
    }

    public static BDAVSDK openEngine(String path, String cache) throws BDAVException {
        return createSdk(path, cache);
    }

    public static String getBuildVersion() {
        return BUILD_VERSION;
    }

    /** 버전 정보 = 업데이트 날짜 */
    public static String getVersionInfo() {
        // Formats the current date, not a stored update date, as eight digits year-month-day in
        // the US locale.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static String getStatus() {
        return status;
    }

    static void setStatus(String value) {
        status = value;
    }

    public static void ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            // mkdirs also creates any missing parent folders.
            dir.mkdirs();
        }
    }

    /** map 을 files 폴더의 name 파일에 저장한다 (UpdateDao.load 가 읽음). */
    public static void saveMap(Context context, String name, Map map) {
        File file = new File(context.getFilesDir(), name);
        try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            // Writes a HashMap copy, so the stored object is always a HashMap, which
            // UpdateDao.load casts back to Map.
            out.writeObject(new HashMap(map));
        } catch (IOException e) {
            // Write failures are only logged; the caller is not told.
            VLog.log("SmartMedic", "saveMap " + file + ": " + e);
        }
    }

    /** 서버 연결: 프록시 설정(AutoConnections)에 따라 */
    static HttpURLConnection open(Context context, String address) throws IOException {
        // A null proxy makes openConnection use the system's default proxy selection; otherwise
        // the connection goes direct.
        Proxy proxy = new AutoConnections(context).isProxyEnabled() ? null : Proxy.NO_PROXY;
        URL url = new URL(address);
        HttpURLConnection connection = (HttpURLConnection) (proxy == null ? url.openConnection() : url.openConnection(proxy));
        // Allows 15 s to connect and 30 s per read; a timeout reaches the caller as an
        // IOException.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        return connection;
    }

    /**
     * baseUrl + remote 를 files 폴더의 local 파일로 내려받는다. 진행률은 SmartMedicUpdaterImpl.postProgress 로 알린다.
     * @return 받은 파일, 실패하면 null
     */
    public static File downloadFile(Context context, String baseUrl, String remote, String local)
            throws NetworkNotAvailableException {
        AutoConnections connections = new AutoConnections(context);
        // Checked before any file is touched, so without a network the local file stays as it was.
        if (!connections.isEnabled() || !connections.isNetworkAvailable()) {
            throw new NetworkNotAvailableException("network not available");
        }
        File file = new File(context.getFilesDir(), local);
        HttpURLConnection connection = null;
        try {
            connection = open(context, baseUrl + remote);
            int code = connection.getResponseCode();
            setStatus(String.valueOf(code));
            // Any status other than 200 returns null after recording the code, leaving an existing
            // local file in place.
            if (code != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // This is -1 when the server sends no length, and progress is then never posted.
            int total = connection.getContentLength();
            int current = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read returns -1; for a 20000-byte file, progress is
                // posted at 8192, 16384 and 20000 of 20000.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    current += n;
                    if (total > 0) {
                        SmartMedicUpdaterImpl.postProgress(remote, current, total);
                    }
                }
            }
            return file;
        } catch (IOException e) {
            VLog.log("SmartMedic", "download " + baseUrl + remote + ": " + e);
            // Removes a partly written file so a later caller does not take it as complete.
            if (file.isFile()) {
                file.delete();
            }
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
