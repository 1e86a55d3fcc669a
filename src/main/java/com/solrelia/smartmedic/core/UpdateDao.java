/*
 * Reads update information from two places: load deserializes the map that Util.saveMap wrote into
 * the app files folder, and loadRemote asks the update server, built from Constants.urlPrefix with
 * the site id and license key, for key=value lines. Both hand back a fresh HashMap, which is empty
 * when nothing usable comes back. loadRemote also leaves the HTTP status in Util's shared status.
 */
package com.solrelia.smartmedic.core;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 업데이트 정보: 로컬(Util.saveMap 으로 저장된 파일)과 서버(Constants.urlPrefix 의 key=value 응답)
 */
public class UpdateDao {
    /** 로컬 업데이트 정보 파일 (files 폴더) */
    public static final String LOCAL_INFO = "smartmedic_update.dat";

    public Map load(Context context) {
        File file = new File(context.getFilesDir(), LOCAL_INFO);
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
                return new HashMap((Map) in.readObject());
            } catch (Exception e) {
                // A corrupt or unreadable file ends up here, and the caller then gets the empty
                // map below.
                e.printStackTrace();
            }
        }
        return new HashMap();
    }

    /**
     * 서버의 업데이트 정보 (사이트 아이디와 라이선스 키를 보낸다). 서버가 오류 상태로 답하면 빈 Map,
     * 상태는 Util.getStatus().
     */
    public Map loadRemote(Context context) throws IOException {
        // Cleared first, so a failure before any response does not leave an earlier call's code
        // behind.
        Util.setStatus("");
        if (Constants.urlPrefix == null) {
            throw new IOException("update server not set (setUpdateBaseUrl)");
        }
        // Appends with "&" when the prefix already carries a query, e.g. a prefix ending "?v=1"
        // becomes "?v=1&site_id=..."; otherwise the query starts with "?".
        String address = Constants.urlPrefix + (Constants.urlPrefix.contains("?") ? "&" : "?")
                + "site_id=" + URLEncoder.encode(Constants.site_id, "UTF-8")
                + "&license_key=" + URLEncoder.encode(Constants.license_key, "UTF-8");
        HttpURLConnection connection = Util.open(context, address);
        try {
            int code = connection.getResponseCode();
            Util.setStatus(String.valueOf(code));
            Map info = new HashMap();
            // Any code other than 200 returns the empty map, and the caller reads the code through
            // Util.getStatus.
            if (code == HttpURLConnection.HTTP_OK) {
                Properties props = new Properties();
                try (InputStream in = connection.getInputStream()) {
                    props.load(in);
                }
                info.putAll(props);
            }
            return info;
        } finally {
            connection.disconnect();
        }
    }
}
