/*
 * Stores the auto-connect and proxy switches as "Y"/"N" text in ShareProperty and reports whether
 * a connected network exists.
 */
package com.solrelia.smartmedic.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 업데이트 서버 자동 연결 / 프록시 사용 설정과 네트워크 상태
 */
public class AutoConnections {
    private static final String KEY_AUTO_CONNECT = "auto_connect";
    private static final String KEY_PROXY = "use_proxy";

    private final Context context;
    private final ShareProperty property;

    public AutoConnections(Context context) {
        this.context = context.getApplicationContext();
        this.property = ShareProperty.getInstance(context);
    }

    public boolean isEnabled() {
        // Auto connect defaults to on: only an explicit "N" disables it, so an unset key reads as
        // enabled.
        return !"N".equals(property.get(KEY_AUTO_CONNECT));
    }

    public void setEnabled(boolean enabled) {
        property.put(KEY_AUTO_CONNECT, enabled ? "Y" : "N");
    }

    public void setProxy(boolean enabled) {
        property.put(KEY_PROXY, enabled ? "Y" : "N");
    }

    public boolean isProxyEnabled() {
        // Proxy defaults to off: only an explicit "Y" enables it.
        return "Y".equals(property.get(KEY_PROXY));
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as offline.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
