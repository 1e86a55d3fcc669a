/*
 * Keeps the antivirus database and scan engine on the device up to date. Version details from the
 * remote side and from local storage are held in two maps, remoteInfo and localInfo, which are
 * loaded through UpdateDao. The availability checks refresh remoteInfo and compare version
 * strings, and performUpdate then runs unpackDatabase, downloadDatabase and downloadEngine in that
 * order. The two database methods download and decompress archives through Util and
 * CompressionUtil, then write the new version details back into localInfo and persist it, while
 * downloadEngine drives the Bitdefender Updater and records the engine's version. Outcomes the
 * user sees are sent as numbered messages to an UpdateHandler that shows toasts, and download
 * progress goes to a static Handler shared by all instances.
 */
package com.solrelia.smartmedic.core;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.bitdefender.antimalware.BDAVException;
import com.bitdefender.antimalware.BDAVSDK;
import com.bitdefender.antimalware.DebuggingLogInterface;
import com.bitdefender.antimalware.UpdateException;
import com.bitdefender.antimalware.Updater;
import com.bitdefender.antimalware.UpdaterProgressInterface;
import com.raonsecure.mvaccine.crypto.DebugTagStringCipher;
import com.raonsecure.mvaccine.crypto.HandlerStringCipher;
import com.raonsecure.mvaccine.crypto.SecondaryStringCipher;
import com.raonsecure.mvaccine.crypto.StringCipher;
import com.solrelia.smartmedic.CompressionUtil;
import com.solrelia.smartmedic.NetworkNotAvailableException;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.SmartMedicUpdater;
import com.solrelia.smartmedic.VLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * Implements both the public updater API and the Bitdefender progress callback, so the instance
 * passed to Updater.setProgressListener in downloadEngine is the one that receives downloadingFile
 * calls.
 */
public final class SmartMedicUpdaterImpl implements SmartMedicUpdater,
        UpdaterProgressInterface {

    boolean engineLoaded;

    /**
     * A new Updater is built on each downloadEngine call.
     */
    Updater updater;

    /**
     * Static, so one progress target is shared by every instance and by the static postProgress;
     * while it is null, progress messages are dropped.
     */
    static Handler progressHandler;

    /**
     * Set only while downloadEngine reads the installed engine's version and update time; it is
     * destroyed and reset to null straight after.
     */
    BDAVSDK engine;

    /**
     * remoteInfo is filled by init or refreshed by the availability checks, and localInfo is read
     * in the constructor. Either one stays null if its load throws, and the version and database
     * methods that read it then throw NullPointerException.
     */
    Map remoteInfo = null;
    Map localInfo = null;

    String engineVersionText, engineSignature;

    int retryCount = 0;

    Map cachedInfo = null;
    boolean updating;

    /**
     * Static, so a server chosen by setServerType or setServerUrl carries over to later instances;
     * the constructor fills it only while it is still null.
     */
    private static String serverUrl;

    private static final String releaseUrl = "https://download.updates.example/VACCINE/BD3_PAT_REL";
    private static final String devUrl = "https://download.updates.example/VACCINE/BD3_PAT_DEV";
    private static final String upgradeUrl = "http://upgrade.bitdefender.com";

    SmartMedicUpdater.OnUpdateListener updateListener;

    /**
     * Stays null when the object is built off the main thread, and every status message below is
     * then skipped.
     */
    UpdateHandler updateHandler = null;

    Context context;

    ConfigDao configDao;

    UpdateDao updateDao;

    AutoConnections autoConnections;

    /**
     * Checked only by downloadEngine; the two database methods run whatever its value.
     */
    boolean enabled;

    /**
     * Turns the status codes sent by the update methods into toasts. Codes 7 and 8 come from the
     * build-version checks, 9 from a license key mismatch and 13 from an empty remote answer with
     * a matching status. Codes 10 and 11 (download or decompress failures) and 12 (empty or
     * missing remote data) are received but show nothing.
     */
    final class UpdateHandler extends Handler {

        /**
         * A Handler built with no arguments binds to the looper of the creating thread, which is
         * why the outer constructor creates this only on the main thread.
         */
        public UpdateHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (Constants.debug) {
                Log.d("SmartMedic",
                        HandlerStringCipher.decode(""));
            }

            if (msg.what == 7) {
                  Toast.makeText(context, StringCipher.decode(""), Toast.LENGTH_SHORT).show();
            } else if (msg.what == 8) {
                Toast.makeText(context, HandlerStringCipher.decode(""),
                        Toast.LENGTH_SHORT).show();
            } else if (msg.what == 9) {
                Toast.makeText(context, StringCipher.decode(""), Toast.LENGTH_SHORT).show();
            } else if (msg.what == 10) {

            } else if (msg.what == 11) {

            } else if (msg.what == 12) {

            } else if (msg.what == 13) {
                Toast.makeText(
                        context,
                        HandlerStringCipher.decode(""),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Precondition for the remote getters. It throws NetworkNotAvailableException when auto
     * connections are disabled and loads remoteInfo only if it is still null; later calls reuse
     * that map until loadRemoteInfo replaces it.
     */
    void init() throws NetworkNotAvailableException {
        if (Constants.debug) {
            Log.d("SmartMedic",
                    SecondaryStringCipher.decode(""));
        }

        if (!autoConnections.isEnabled()) {
            throw new NetworkNotAvailableException(StringCipher.decode(""));
        }


        if (remoteInfo == null)
            loadRemoteInfo();
    }


	/**
	 * Derives three download roots in Constants from one base URL: urlPrefix, mirrorUrl (used when
	 * SmartMedic.useAlternateSource is set) and baseUrl (the default source for the database
	 * archives).
	 */
	@Override
	public void setUpdateBaseUrl(String url) {

	    if (!url.endsWith("")) {
	        url = url + "";
        }

		Constants.urlPrefix = url + StringCipher.decode("");
		Constants.mirrorUrl = url + SecondaryStringCipher.decode("");
		Constants.baseUrl = url + StringCipher.decode("");
	}

    /**
     * Goes through init, so it throws when auto connections are off. The value comes from the
     * cached remoteInfo and is what isDatabaseUpdateAvailable compares with getInstalledVersion.
     */
    @Override
    public String getRemoteVersion() throws NetworkNotAvailableException {
        init();
        if (Constants.debug) {
            Log.d("SmartMedic", StringCipher.decode(""));
            Log.d("SmartMedic", SecondaryStringCipher.decode("") +
                    remoteInfo.get(StringCipher.decode("")));
        }
    	return (String)remoteInfo.get(SecondaryStringCipher.decode(""));
	}

    /**
     * Syncs the license key and site id with ShareProperty in both directions: a non-empty value
     * in Constants is stored, otherwise a stored non-empty value is copied back into Constants.
     * For example, a first run with a key set stores it, and a later run whose Constants key is
     * empty picks that stored key up.
     */
    void loadSettings(Context context) {
        ShareProperty sp = ShareProperty.getInstance(context);
        if (Constants.license_key.length() > 0) {
            sp.put(StringCipher.decode(""), Constants.license_key);
        } else {
            String prop = sp.get(SecondaryStringCipher.decode(""));
            if (prop != null && prop.length() > 0)
                Constants.license_key = prop;
        }

        if (Constants.site_id.length() > 0) {
            sp.put(StringCipher.decode(""), Constants.site_id);
        }  else {
            String prop = sp.get(SecondaryStringCipher.decode(""));
            if (prop != null && prop.length() > 0)
                Constants.site_id = prop;
        }
    }

    /**
     * Reads the cached localInfo without reloading it; isEngineUpdateAvailable compares this value
     * with getRemoteEngineVersion.
     */
    @Override
    public String getLocalVersion() {
        if (Constants.debug) {
            Log.d("SmartMedic",
                    SecondaryStringCipher.decode(""));
            Log.d("SmartMedic", StringCipher.decode("") + localInfo.get(SecondaryStringCipher.decode("")));
        }
    	return (String)localInfo.get(StringCipher.decode(""));
	}

    /**
     * The order of steps matters. configDao is opened first, and a failure is only printed, so
     * later saves through it may fail. Settings are loaded before the license key and site id are
     * logged, and updateDao must exist before loadLocalInfo reads through it.
     */
    public SmartMedicUpdaterImpl(Context context) {
        this.context = context;

        configDao = new ConfigDao();
        try {
            configDao.open(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Falls back to the upgrade server only when no earlier call or instance has set the
        // static serverUrl.
        if (serverUrl == null)
            serverUrl = upgradeUrl;

        loadSettings(context);

        VLog.log("SmartMedic", StringCipher.decode("")
                + Constants.license_key);
        VLog.log("SmartMedic", SecondaryStringCipher.decode("") + Constants.site_id);

        updateDao = new UpdateDao();
        autoConnections = new AutoConnections(context);
        enabled = true;

        if (Constants.debug) {
            Log.d("SmartMedic", StringCipher.decode(""));
        }

        loadLocalInfo();

        // the handler shows toasts, so it is only created on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateHandler = new UpdateHandler();
        }
    }

	/**
	 * If the load throws, localInfo keeps its previous value, which is null on the first call from
	 * the constructor.
	 */
	private void loadLocalInfo() {
		if (Constants.debug) {
			Log.d("SmartMedic", StringCipher.decode(""));
		}
		
		try {
            localInfo = updateDao.load(context);
            if (Constants.debug) {
				Log.d("SmartMedic", SecondaryStringCipher.decode("") + localInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

	/**
	 * localInfo is re-read from updateDao before the lookup only in debug builds. Otherwise the
	 * value comes from the in-memory map, which downloadDatabase and unpackDatabase update.
	 */
	@Override
	public String getInstalledVersion() {
        if (Constants.debug) {
            Log.d("SmartMedic",
                    SecondaryStringCipher.decode(""));
            localInfo = updateDao.load(context);
            if (Constants.debug) {
                Log.d("SmartMedic", StringCipher.decode("") + localInfo.get(SecondaryStringCipher.decode("")));
            }
        }
        return (String)localInfo.get(StringCipher.decode(""));
	}

    /**
     * init checks this flag, so turning it off makes the remote getters throw
     * NetworkNotAvailableException.
     */
    @Override
    public void setAutoConnectEnabled(boolean connect) {
        if (Constants.debug) {
            Log.d("SmartMedic", SecondaryStringCipher.decode(""));
        }

        autoConnections.setEnabled(connect);
    }

    @Override
    public void setProxyEnabled(boolean enabled) {
        if (Constants.debug) {
            Log.d("SmartMedic", StringCipher.decode(""));
        }

        autoConnections.setProxy(enabled);
    }

    /**
     * Follows the same path as getRemoteVersion but returns the engine entry of remoteInfo, which
     * isEngineUpdateAvailable uses.
     */
    @Override
    public String getRemoteEngineVersion() throws NetworkNotAvailableException {

        if (Constants.debug) {
            Log.d("SmartMedic", StringCipher.decode(""));
        }

        init();

        if (Constants.debug) {
            Log.d("SmartMedic",
                    SecondaryStringCipher.decode("") +
                    remoteInfo.get(StringCipher.decode("")));
        }
        return (String) remoteInfo.get(SecondaryStringCipher.decode(""));
    }

    /**
     * Values 1, 2 and 3 select the release, development and upgrade servers that downloadEngine
     * uses. Any other value leaves serverUrl unchanged, but it is still logged.
     */
    @Override
    public void setServerType(int type) {
        switch (type) {
            case 1:
                serverUrl = releaseUrl;
                break;
            case 2:
                serverUrl = devUrl;
                break;
            case 3:
                serverUrl = upgradeUrl;
                break;
        }
        VLog.log(null,
                StringCipher.decode("") + serverUrl);
    }

	/**
	 * Replaces remoteInfo on every successful call, and a null result from loadRemote clears it.
	 * If loadRemote throws, the previous map is kept.
	 */
	private void loadRemoteInfo() {
        if (Constants.debug) {
            Log.d("SmartMedic", SecondaryStringCipher.decode(""));
        }

		try {
			remoteInfo = updateDao.loadRemote(context);
            if (remoteInfo != null) {
				if (Constants.debug) {
                    Log.d("SmartMedic", StringCipher.decode("") +
                            remoteInfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * As with getInstalledVersion, the map is reloaded only when debug logging is on.
	 */
	@Override
	public String getLocalSignature() {
        if (Constants.debug) {
            Log.d("SmartMedic", StringCipher.decode(""));
            localInfo = updateDao.load(context);
            Log.d("SmartMedic", SecondaryStringCipher.decode("") + localInfo.get(StringCipher.decode("")));
        }

        return (String) localInfo.get(SecondaryStringCipher.decode(""));
    }
    
    /**
     * Reloads localInfo only in debug builds; otherwise it returns the engine version that
     * downloadEngine last stored in the map.
     */
    @Override
    public String getLocalEngineVersion() {
        if (Constants.debug) {
            Log.d("SmartMedic", StringCipher.decode(""));
            localInfo = updateDao.load(context);
            Log.d("SmartMedic", SecondaryStringCipher.decode("") + localInfo.get(StringCipher.decode("")));
        }
    	return (String) localInfo.get(SecondaryStringCipher.decode(""));
	}

    @Override
    public SmartMedicUpdater.OnUpdateListener getUpdateListener() {
        return updateListener;
    }

    @Override
    public void setUpdateListener(SmartMedicUpdater.OnUpdateListener listener) {
        this.updateListener = listener;
    }

    /**
     * Overrides the static server for all instances, replacing any choice made through
     * setServerType.
     */
    @Override
    public void setServerUrl(String url) {
        serverUrl = url;
        VLog.log(null,
                StringCipher.decode("") + serverUrl);

    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns true when it stops early (on the version or license check, a failed download or a
     * failed decompress) and false once it has gone through the install steps, even if one of them
     * threw. remoteInfo and localInfo must already be loaded, because this method does not call
     * init.
     */
    @Override
    public boolean downloadDatabase() throws NetworkNotAvailableException {
        if (Constants.debug) {
            Log.d("SmartMedic", SecondaryStringCipher.decode(""));
        }

        // The architecture suffix is set only when Build.CPU_ABI contains a decoded marker;
        // otherwise it stays empty, and the archive and extracted file names carry no suffix.
        String androidArch = "";

        if (Build.CPU_ABI.contains(StringCipher.decode(""))) {
            androidArch = SecondaryStringCipher.decode("");
        }
        else {
            androidArch = "";
        }

        String installPath = context.getFilesDir().getAbsolutePath() + "";

        // Read before localInfo is overwritten below, so the previous database file can still be
        // found and deleted at the end.
        String oldFile = (String) localInfo
                .get(StringCipher.decode(""));

        String newFile = (String) remoteInfo.get(SecondaryStringCipher.decode(""));

        String licenseKey = (String) remoteInfo.get(StringCipher.decode(""));


        String maxVersion = (String) remoteInfo.get(SecondaryStringCipher.decode(""));
        String minVersion = (String) remoteInfo.get(StringCipher.decode(""));


        if (Constants.debug) {
            Log.d("SmartMedic", SecondaryStringCipher.decode("") + oldFile);
            Log.d("SmartMedic", StringCipher.decode("") + newFile);
            Log.d("SmartMedic", SecondaryStringCipher.decode("") + licenseKey);
            Log.d("SmartMedic", StringCipher.decode("") + maxVersion);
            Log.d("SmartMedic", SecondaryStringCipher.decode("") + minVersion);
            Log.d("SmartMedic", StringCipher.decode("") + Util.getBuildVersion());
        }

        // With a matching license key, the install goes on only when maxVersion <= build <=
        // minVersion. For build 30: max 32 sends message 7, max 30 with min 25 sends 8, and max 30
        // with min 30 continues. A different key sends 9, and each of these cases returns true.
        // Missing or non-numeric values make parseInt throw NumberFormatException out of the
        // method.
        if (licenseKey.equals(Constants.license_key)) {
            if (Integer.parseInt(maxVersion) > Integer.parseInt(Util.getBuildVersion()) ) {
                if (updateHandler != null) {
                    updateHandler.sendEmptyMessage(7);
                }
                return true;
            }
            if (Integer.parseInt(minVersion) < Integer.parseInt(Util.getBuildVersion()) ) {
                if (updateHandler != null) {
                    updateHandler.sendEmptyMessage(8);
                }
                return true;
            }
        }

        else {
            if (updateHandler != null) {
                updateHandler.sendEmptyMessage(9);
            }
            return true;
        }


        File downloadFile = null;

        // A null file means the download failed; message 11 is sent and nothing on the device
        // changes.
        downloadFile = Util.downloadFile(context,
                Constants.baseUrl, newFile + SecondaryStringCipher.decode("") + androidArch + StringCipher.decode(""),
                newFile + SecondaryStringCipher.decode(""));
        if (downloadFile == null){
            if (updateHandler != null) {
                updateHandler.sendEmptyMessage(11);
            }
            return true;
        }

        CompressionUtil compress = new CompressionUtil();
        if (Constants.debug) {
            Log.d("SmartMedic",
                    StringCipher.decode("") + downloadFile.getAbsolutePath());
        }

        // On a decompress failure the archive is deleted, so it is not picked up again, and
        // message 11 is sent.
        try {
            compress.decompress(downloadFile);
        } catch (IOException e) {
            e.printStackTrace();
            downloadFile.delete();
            if (updateHandler != null) {
                updateHandler.sendEmptyMessage(11);
            }
            return true;
        }

        // The archive is removed once it is extracted; only the extracted file is kept.
        downloadFile.delete();

        File extractedFile = new File(installPath
                + SecondaryStringCipher.decode("") + androidArch + StringCipher.decode(""));
        if (Constants.debug) {

            Log.d("SmartMedic",
                    SecondaryStringCipher.decode("") + extractedFile.getAbsolutePath());
        }

        try {

            // Version information goes to configDao before the rename, so it is written even if a
            // later step throws.
            configDao.save(context, StringCipher.decode(""),
                    Util.getVersionInfo());

            if (Constants.debug) {
                Log.d("SmartMedic",
                        SecondaryStringCipher.decode("") + getInstalledVersion());
            }

            File destFile = new File(installPath + StringCipher.decode("") + newFile + SecondaryStringCipher.decode(""));

            if (Constants.debug) {
                Log.d("SmartMedic",
                        StringCipher.decode("") + extractedFile.getAbsolutePath());

                Log.d("SmartMedic",
                        SecondaryStringCipher.decode("") + destFile.getAbsolutePath());
                Log.d("SmartMedic",
                        StringCipher.decode("") + extractedFile.getAbsolutePath());

                Log.d("SmartMedic",
                        SecondaryStringCipher.decode("") + destFile.getAbsolutePath());
            }

            // Moves the extracted file to a name built from newFile; the native load below uses
            // this path.
            extractedFile.renameTo(destFile);

            // localInfo is updated and saved through Util.saveMap only after the rename, so the
            // stored versions follow the file now on disk.
            localInfo.put(StringCipher.decode(""), newFile);
            localInfo.put(SecondaryStringCipher.decode(""), maxVersion);
            localInfo.put(StringCipher.decode(""), minVersion);
            
            Util.saveMap(context, SecondaryStringCipher.decode(""), localInfo);

            configDao.save(context,
                    StringCipher.decode(""),
                    getInstalledVersion());

            if (Constants.debug) {
                Log.d("SmartMedic",
                        SecondaryStringCipher.decode("") + destFile.getAbsolutePath());
            }

            // Loads native code from the new file. An exception here is caught below and the old
            // file is left in place, because its deletion comes last.
            SmartMedicJni.loadNative(destFile.getAbsolutePath());

            
            // The second, architecture-specific archive is optional: if it cannot be downloaded
            // the step is skipped, and a decompress failure is only printed.
            File downloadAvx = Util.downloadFile(context,
                    Constants.baseUrl, newFile + StringCipher.decode("") + androidArch + SecondaryStringCipher.decode(""),
                    newFile + StringCipher.decode(""));
            if (downloadAvx != null) {

            try {
                compress.decompress(downloadAvx);
            } catch (IOException e) {
                e.printStackTrace();
            }

            downloadAvx.delete();
            }
            
            if (Constants.debug) {
                Log.d("SmartMedic", SecondaryStringCipher.decode("") + oldFile);
                Log.d("SmartMedic", StringCipher.decode("") + newFile);
            }
            
            // The previous database file is removed only after the new one has been loaded.
            File oldDatFile = new File(installPath + SecondaryStringCipher.decode("") + oldFile + StringCipher.decode(""));

            if (oldDatFile.exists()) {
                oldDatFile.delete();
            }


        } catch (NetworkNotAvailableException e) {
            e.printStackTrace();

            throw new NetworkNotAvailableException("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Makes the same checks as downloadDatabase and gives true and false the same meaning, but
     * reports failures with code 10. The archive name has no architecture suffix and comes from
     * Constants.mirrorUrl when SmartMedic.useAlternateSource is set. No file is renamed, loaded or
     * deleted, and remoteInfo must already be loaded.
     */
    @Override
    public boolean unpackDatabase() throws NetworkNotAvailableException {
        if (Constants.debug) {
            Log.d("SmartMedic", StringCipher.decode(""));
            Log.d("SmartMedic", SecondaryStringCipher.decode("") + Util.getBuildVersion());
        }

        String newFile = (String) remoteInfo.get(StringCipher.decode(""));

        String licenseKey = (String) remoteInfo.get(SecondaryStringCipher.decode(""));


        String maxVersion = (String) remoteInfo.get(StringCipher.decode(""));
        String minVersion = (String) remoteInfo.get(SecondaryStringCipher.decode(""));


        if (Constants.debug) {
            Log.d("SmartMedic", StringCipher.decode("") + newFile);
            Log.d("SmartMedic", SecondaryStringCipher.decode("") + licenseKey);
            Log.d("SmartMedic", StringCipher.decode("") + maxVersion);
            Log.d("SmartMedic", SecondaryStringCipher.decode("") + minVersion);
        }

        if (licenseKey.equals(Constants.license_key)) {
            if (Integer.parseInt(maxVersion) > Integer.parseInt(Util.getBuildVersion()) ) {
                if (updateHandler != null) {
                    updateHandler.sendEmptyMessage(7);
                }
                return true;
            }
            if (Integer.parseInt(minVersion) < Integer.parseInt(Util.getBuildVersion()) ) {
                if (updateHandler != null) {
                    updateHandler.sendEmptyMessage(8);
                }
                return true;
            }
        }

        else {

            VLog.log(null, StringCipher.decode("") + updateHandler);
            if (updateHandler != null) {

                updateHandler.sendEmptyMessage(9);
            }
            return true;
        }

        File downloadFile = null;

        // The source flag is read again for the second download below, so both archives come from
        // the same server unless the flag changes in between.
        if (SmartMedic.useAlternateSource) {

            downloadFile = Util.downloadFile(context,
                    Constants.mirrorUrl, newFile + StringCipher.decode(""),
                    newFile + SecondaryStringCipher.decode(""));

        } else {

            downloadFile = Util.downloadFile(context,
                    Constants.baseUrl, newFile + StringCipher.decode(""),
                    newFile + SecondaryStringCipher.decode(""));
        }


        if (downloadFile == null) {
            if (updateHandler != null) {
                updateHandler.sendEmptyMessage(10);
            }
            return true;
        }
        CompressionUtil compress = new CompressionUtil();
        if (Constants.debug) {
            Log.d("SmartMedic",
                    StringCipher.decode("") + downloadFile.getAbsolutePath());
        }

        try {
            compress.decompress(downloadFile);
        } catch (IOException e) {
            e.printStackTrace();
            downloadFile.delete();
            if (updateHandler != null) {
                updateHandler.sendEmptyMessage(10);
            }
            return true;
        }

        downloadFile.delete();


		try {

            // localInfo is updated from remoteInfo and saved before the second archive is fetched,
            // so the stored versions move forward even if that download fails.
            localInfo.put(SecondaryStringCipher.decode(""), newFile);
            localInfo.put(StringCipher.decode(""), maxVersion);
            localInfo.put(SecondaryStringCipher.decode(""), minVersion);
            Util.saveMap(context, StringCipher.decode(""), localInfo);
            // The result is discarded; in debug builds this call re-reads localInfo from
            // updateDao.
            getInstalledVersion();

            configDao.save(context,
                    SecondaryStringCipher.decode(""),
                    Util.getVersionInfo());

            // A missing second archive is skipped and a decompress failure is only printed;
            // neither changes the false result.
            if (SmartMedic.useAlternateSource) {

                downloadFile = Util.downloadFile(context,
                        Constants.mirrorUrl, newFile + StringCipher.decode(""),
                        newFile + SecondaryStringCipher.decode(""));
            } else {
                downloadFile = Util.downloadFile(context,
                        Constants.baseUrl, newFile + StringCipher.decode(""),
                        newFile + SecondaryStringCipher.decode(""));
            }

            if (downloadFile != null){

            try {
                compress.decompress(downloadFile);
            } catch (IOException e) {
                e.printStackTrace();
            }

            downloadFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

	/**
	 * Returns false only when an update is due. After remoteInfo is refreshed, the remote engine
	 * version and getLocalVersion are stripped with a decoded regex and parsed, and a larger
	 * remote number gives false. For example, 105 against 104 gives false, while 104 against 104
	 * or 105 gives true. Equal strings and a decoded sentinel remote value also return true.
	 */
	@Override
	public boolean isEngineUpdateAvailable() throws NetworkNotAvailableException {
        if (Constants.debug) {
            Log.d("SmartMedic", SecondaryStringCipher.decode(""));
        }

        loadRemoteInfo();

        if (remoteInfo != null) {

            // An empty remote map is split by Util.getStatus: a matching status sends 13, anything
            // else sends 12. Both return true, so no update is attempted.
            if (remoteInfo.isEmpty() && Util.getStatus().equals(StringCipher.decode(""))) {
                if (updateHandler != null) {
                    updateHandler.sendEmptyMessage(13);
                }
                return true;
            }
            if (remoteInfo.isEmpty()) {
                if (updateHandler != null) {
                    updateHandler.sendEmptyMessage(12);
                }
                return true;
            }

            if (Constants.debug) {
                Log.d("SmartMedic", SecondaryStringCipher.decode("") + localInfo);
                Log.d("SmartMedic", StringCipher.decode("") + remoteInfo);
            }

            String remoteEngineVersion, localVersion;
            try {
                // getRemoteEngineVersion goes through init, so auto connections being off shows up
                // here as NetworkNotAvailableException, rethrown with an empty message.
                remoteEngineVersion = getRemoteEngineVersion();
                localVersion = getLocalVersion();

                if (Constants.debug) {
                    Log.d("SmartMedic", SecondaryStringCipher.decode("") + remoteEngineVersion);
                    Log.d("SmartMedic", StringCipher.decode("") + localVersion);
                }
            } catch (NetworkNotAvailableException e) {
                e.printStackTrace();

                throw new NetworkNotAvailableException("");
            }

            if (remoteEngineVersion.equals(localVersion)) {

                if (Constants.debug) {
                    Log.d("SmartMedic", SecondaryStringCipher.decode(""));
                }
                return true;
            } else {
                if (Constants.debug) {
                    Log.d("SmartMedic", StringCipher.decode(""));
                }

                if (remoteEngineVersion.equals(SecondaryStringCipher.decode(""))) {
                    return true;
                }

                // Only NullPointerException is caught here (from a null version string), and it
                // falls through to true; a non-numeric remainder throws NumberFormatException to
                // the caller.
                try {
                    remoteEngineVersion = remoteEngineVersion
                            .replaceAll(StringCipher.decode(""), "");
                    localVersion = localVersion
                            .replaceAll(SecondaryStringCipher.decode(""), "");

                    if (Constants.debug) {
                        Log.d("SmartMedic",
                                StringCipher.decode("") + remoteEngineVersion);
                        Log.d("SmartMedic", SecondaryStringCipher.decode("") + localVersion);
                    }

                    if (Integer.parseInt(remoteEngineVersion) > Integer
                            .parseInt(localVersion)) {
                        return false;
                    }

                } catch (NullPointerException e) {

                }

                return true;
            }
        }

        // Reached when loadRemoteInfo left remoteInfo null; sends 12 and reports no update.
        if (updateHandler != null) {
            updateHandler.sendEmptyMessage(12);
        }
        return true;
    }

    /**
     * Makes the same decision as isEngineUpdateAvailable, including the meaning of true and false,
     * but compares getRemoteVersion with getInstalledVersion.
     */
    @Override
    public boolean isDatabaseUpdateAvailable() throws NetworkNotAvailableException {
        if (Constants.debug) {
            Log.d("SmartMedic", StringCipher.decode(""));
        }

        loadRemoteInfo();

        if (remoteInfo != null) {

            if (remoteInfo.isEmpty() && Util.getStatus().equals(SecondaryStringCipher.decode(""))) {
                if (updateHandler != null) {
                    updateHandler.sendEmptyMessage(13);
                }
                return true;
            }
            if (remoteInfo.isEmpty()) {
                if (updateHandler != null) {
                    updateHandler.sendEmptyMessage(12);
                }
                return true;
            }

            String remoteVersion = null, localVersion = null;
            try {
                remoteVersion = getRemoteVersion();
                localVersion = getInstalledVersion();

                if (Constants.debug) {
                    Log.d("SmartMedic", StringCipher.decode("") + remoteVersion);
                    Log.d("SmartMedic", SecondaryStringCipher.decode("") + localVersion);
                }
            } catch (NetworkNotAvailableException e) {
                e.printStackTrace();

                throw new NetworkNotAvailableException("");
            }

            if (remoteVersion.equals(localVersion)) {

                if (Constants.debug) {
                    Log.d("SmartMedic", StringCipher.decode(""));
                }
                return true;
            } else {
                if (Constants.debug) {
                    Log.d("SmartMedic", SecondaryStringCipher.decode(""));
                }

                if (remoteVersion.equals(StringCipher.decode(""))) {
                    return true;
                }

                try {
                    remoteVersion = remoteVersion
                            .replaceAll(SecondaryStringCipher.decode(""), "");
                    localVersion = localVersion
                            .replaceAll(StringCipher.decode(""), "");

                    if (Constants.debug) {
                        Log.d("SmartMedic",
                                SecondaryStringCipher.decode("") + remoteVersion);
                        Log.d("SmartMedic", StringCipher.decode("") + localVersion);
                    }

                    if (Integer.parseInt(remoteVersion) > Integer
                            .parseInt(localVersion)) {
                        return false;
                    }

                } catch (NullPointerException e) {

                }

                return true;
            }
        }

        if (updateHandler != null) {
            updateHandler.sendEmptyMessage(12);
        }
        return true;
	}

	/**
	 * Returns false when disabled, when a marker from an earlier out-of-memory failure is found,
	 * or when the Updater or the engine fails. Returns true once the engine's version and update
	 * time are saved in localInfo.
	 */
	@Override
	public boolean downloadEngine() {
        if (!enabled)
            return false;

        // skip the engine update when a marker file from an earlier out-of-memory failure says so
        FileInputStream fileIn = null;
        BufferedInputStream bufferedIn = null;
        ObjectInputStream objectIn = null;
        // Errors while reading the marker, such as a short or corrupt file, are printed and the
        // update goes ahead.
        try {
            String dModule = context.getFilesDir()
                    .getAbsolutePath() + "";
            new File(dModule).mkdirs();
            String fModule = dModule + SecondaryStringCipher.decode("");

            File file = new File(fModule);

            boolean passSign = false;
            if (file.exists()) {
                fileIn = new FileInputStream(fModule);
                bufferedIn = new BufferedInputStream(fileIn);
                objectIn = new ObjectInputStream(bufferedIn);
                // The marker holds one serialized String; only an exact match with the decoded
                // value skips the update.
                String sign = objectIn.readObject().toString();
                if (StringCipher.decode("").equals(sign)) {
                    passSign = true;
                }
            }

            if (passSign) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(fileIn != null) { fileIn.close();}
                if(bufferedIn != null){ bufferedIn.close();}
                if(objectIn != null) { objectIn.close();}

            } catch (Exception e) {
                e.getMessage();
            }
        }

        String nativePath = context.getApplicationContext().getFilesDir().getPath() + SecondaryStringCipher.decode("");
        String cachePath = context.getApplicationContext().getCacheDir().getAbsolutePath();
        String mainEngine = null;

        Util.ensureDirectory(nativePath + StringCipher.decode(""));

        // The engine package name is picked by Build.CPU_ABI and appended to serverUrl to form the
        // Updater's URL.
        if (Build.CPU_ABI.contains(SecondaryStringCipher.decode(""))) {
            mainEngine = StringCipher.decode("");
        }
        else {
            mainEngine = SecondaryStringCipher.decode("");
        }

        VLog.log(null, StringCipher.decode("") + serverUrl + mainEngine);
        updater = new Updater();

        // With DUALdebug on, the Updater's own log lines at level 3 are forwarded to VLog.
        if (Constants.DUALdebug) {
            updater.setDebugLevel(3);
            updater.setDebugListener(

                    new DebuggingLogInterface() {

                        @Override
                        public void addLog(String msg) {
                            VLog.log(DebugTagStringCipher.decode(""),
                                    msg);
                        }
                    });

        }

        // The Updater installs into nativePath, and Util.openEngine later reads from the same
        // path; cachePath serves as its temporary space.
        updater.setPath(nativePath);

        // Progress arrives in downloadingFile on this object and is forwarded to the static
        // progressHandler.
        updater.setProgressListener(this);

        try {
            updater.setURL(serverUrl + mainEngine, null);
        } catch (UpdateException e) {
            e.printStackTrace();
            return false;
        }
        updater.setTempPath(cachePath);

        // An UpdateException returns false. An OutOfMemoryError writes the marker, which makes
        // later calls return before the Updater is started.
        try {
            updater.execute();
        } catch (UpdateException e) {
            e.printStackTrace();
            return false;
        } catch (OutOfMemoryError oom) {
            // write the marker file so later runs skip the engine update
            FileOutputStream fileOut = null;
            BufferedOutputStream bufferedOut = null;
            ObjectOutputStream objectOut = null;
            try {
                String dModulePath = context.getFilesDir().getAbsolutePath() + "";
                new File(dModulePath).mkdirs();
                String fModulePath = dModulePath + SecondaryStringCipher.decode("");
                File file = new File(fModulePath);
                if (file.exists()) {
                }
                else {
                    file.createNewFile();
                }
                fileOut = new FileOutputStream(fModulePath);
                bufferedOut = new BufferedOutputStream(fileOut);
                objectOut = new ObjectOutputStream(bufferedOut);
                // This is the value compared at the start of the method.
                objectOut.writeObject(StringCipher.decode(""));
                objectOut.flush();
            } catch (IOException e) {
                return false;
            } finally {
                try {
                    if (objectOut != null) objectOut.close();
                    if (bufferedOut != null) bufferedOut.close();
                    if (fileOut != null) fileOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return false;
        }
        try {
            // The engine is opened only to read its version and GMT update time into localInfo; it
            // is then destroyed and the map is saved with Util.saveMap. If opening fails, false is
            // returned and nothing is saved.
            engine = Util.openEngine(nativePath, cachePath);

            localInfo.put(SecondaryStringCipher.decode(""),
                    engine.getEngineVersion());

            String updateTime = new SimpleDateFormat(StringCipher.decode("")).format(engine.getEngineUpdateTimeGMT());
            localInfo.put(SecondaryStringCipher.decode(""),
                    updateTime);

            if (Constants.debug) {
                Log.d("SmartMedic",
                        StringCipher.decode("") + localInfo.get(SecondaryStringCipher.decode("")));
                Log.d("SmartMedic",
                        StringCipher.decode("") + updateTime);
            }

            engine.destroy();
            engine = null;

            Util.saveMap(context, SecondaryStringCipher.decode(""),localInfo);

        } catch (BDAVException e) {
            e.printStackTrace();

            return false;
        }
        return true;
    }

    /**
     * Scales the byte counts to a 0-100 percentage. currentSize is widened to long before
     * multiplying so large sizes do not overflow int; for example, 1,500,000 of 3,000,000 gives
     * 50. A totalSize of zero throws ArithmeticException.
     */
    @Override
    public void downloadingFile(final String filePath, final int currentSize, final int totalSize) {
        int progress = (int)(currentSize * 100L / totalSize);

        // The bundle is carried in msg.obj rather than through setData, so the receiving handler
        // must read it from obj.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt(SecondaryStringCipher.decode(""), progress);
        msg.obj = bundle;

        if (progressHandler != null) {
            progressHandler.sendMessage(msg);
        }

    }

    /**
     * A static counterpart for code that has no instance. It adds the raw current and total sizes
     * next to the percentage, and it logs instead when no progressHandler has been set.
     */
    public static void postProgress(final String fileName, final int currentSize, final int totalSize) {
        int progress = (int)(currentSize * 100L / totalSize);

        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt(StringCipher.decode(""), progress);

        bundle.putInt(SecondaryStringCipher.decode(""), currentSize);
        bundle.putInt(StringCipher.decode(""), totalSize);

        msg.obj = bundle;

        if (progressHandler != null) {
            progressHandler.sendMessage(msg);
        }
        else {
            VLog.log("SmartMedic", SecondaryStringCipher.decode(""));
        }

    }


    /**
     * Runs the three steps in a fixed order and reports start and completion to the listener.
     * remoteInfo must be loaded beforehand, for example by isDatabaseUpdateAvailable. The boolean
     * results are not checked, so each step runs even when an earlier one stopped early, but a
     * NetworkNotAvailableException thrown by a database step skips the remaining steps and
     * onUpdateComplete.
     */
    @Override
    public void performUpdate() throws NetworkNotAvailableException {

        if (Constants.debug) {
            Log.d("SmartMedic", SecondaryStringCipher.decode(""));
        }

        if (updateListener != null) {
            updateListener.onUpdateStart("", 1);
        }

        unpackDatabase();

        downloadDatabase();



        downloadEngine();

        if (updateListener != null) {
            updateListener.onUpdateComplete(Util.getVersionInfo());
        }
    }
    
    @Override
    public boolean  isAutoConnectEnabled() {
        if (Constants.debug) {
            Log.d("SmartMedic", SecondaryStringCipher.decode(""));
        }

        return autoConnections.isEnabled();
    }

	@Override
	public boolean isNetworkAvailable() {
        if (Constants.debug) {
            Log.d("SmartMedic", SecondaryStringCipher.decode(""));
        }

        return autoConnections.isNetworkAvailable();
    }

    /**
     * Replaces the static handler for every instance; passing null stops progress messages.
     */
    @Override
    public void setProgressHandler(Handler handler) {
        progressHandler = handler;
    }
}
