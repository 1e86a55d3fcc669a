/*
 * Contract for engine and pattern updates. Settings such as server URL, server type, proxy and
 * auto connect are set first. Version checks then compare remote and local versions, and separate
 * download and unpack steps fetch new data. Methods that reach the server declare
 * NetworkNotAvailableException, and progress is reported through OnUpdateListener and a Handler.
 */
package com.solrelia.smartmedic;

import android.os.Handler;

/**
 * SmartMedic 엔진/패턴 업데이트 API (구현: core.SmartMedicUpdaterImpl)
 */
public interface SmartMedicUpdater {

    /**
     * The listener receives a start event with a name and total count, and a completion event with
     * version text.
     */
    interface OnUpdateListener {
        void onUpdateStart(String name, int total);

        void onUpdateComplete(String versionInfo);
    }

    void setUpdateBaseUrl(String url);

    String getRemoteVersion() throws NetworkNotAvailableException;

    String getLocalVersion();

    String getInstalledVersion();

    void setAutoConnectEnabled(boolean connect);

    void setProxyEnabled(boolean enabled);

    String getRemoteEngineVersion() throws NetworkNotAvailableException;

    void setServerType(int type);

    String getLocalSignature();

    String getLocalEngineVersion();

    OnUpdateListener getUpdateListener();

    void setUpdateListener(OnUpdateListener listener);

    void setServerUrl(String url);

    void setEnabled(boolean enabled);

    boolean downloadDatabase() throws NetworkNotAvailableException;

    /**
     * Unpacking is a separate call from downloading and may also need the network.
     */
    boolean unpackDatabase() throws NetworkNotAvailableException;

    /** false: 업데이트 필요 */
    boolean isEngineUpdateAvailable() throws NetworkNotAvailableException;

    /** false: 업데이트 필요 */
    boolean isDatabaseUpdateAvailable() throws NetworkNotAvailableException;

    boolean downloadEngine();

    void performUpdate() throws NetworkNotAvailableException;

    boolean isAutoConnectEnabled();

    boolean isNetworkAvailable();

    void setProgressHandler(Handler handler);
}
