/*
 * Keeps one shared instance that checks the app version and service availability and caches two
 * server responses. checkVersion and checkUpdate send a request whose reply goes to a
 * TxResultCallback, while fetchVersion's reply goes to a ResponseCallback. If building a request
 * fails, the caller's MessageCallback is told directly. evaluateUpdate turns an update-info
 * message into a stop, forced-update, optional-update or continue outcome. applyUpdateInfo and
 * setMenuRecord cache responses and push their settings into shared app state, and resetState
 * clears both caches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.util.ComUtil;

import org.json.JSONException;

public class VersionChecker{
    private static final String TAG = VersionChecker.class.getSimpleName();

    private AccountRecordMessage menuRecord;
    private SessionConfigMessage updateInfo;
    private static VersionChecker instance = null;

    /**
     * The outer null test avoids locking once the instance exists. The inner test, run under the
     * class lock, keeps two threads that both saw null from creating two instances.
     */
    public  static VersionChecker getInstance ()
    {
        DevLog.iLog(TAG, ObfuscatedStore.decode("") + (instance == null));
        if( instance== null ){
            synchronized (VersionChecker.class ){
                DevLog.iLog(TAG,  EventPopupController.decryptString("")+(instance == null));
                if ( instance == null )
                    instance = new VersionChecker();
            }
        }

        return instance;
    }

    private VersionChecker(){
        DevLog.iLog(TAG, ObfuscatedStore.decode(""));
        resetState();
    }

    public AccountRecordMessage getMenuRecord(){
        return menuRecord;
    }

    public void resetState()
    {
        updateInfo = null;
        menuRecord = null;
    }

    public SessionConfigMessage getUpdateInfo()
    {
        return updateInfo;
    }

    // 1: update required, 0: update optional, -1: up to date
    public int compareVersion(Context context, UpdateInfoMessage info) throws Exception{
        // Each version string has two removable substrings stripped and is trimmed before parsing,
        // so any other leftover non-digit throws NumberFormatException. Example: current 105,
        // server 110, minimum 100, not urgent gives 0; minimum 108 or urgent gives 1. The minimum
        // is consulted only when the server version is newer, so current 110 gives -1.
        String minimumAppVersion = info.getMinimumVer();
        String serverAppVersion = info.getProgramVer();
        boolean updateUrgent = info.isUpdateClose();
        DevLog.devLog( "", EventPopupController.decryptString("") + minimumAppVersion );
        DevLog.devLog( "", ObfuscatedStore.decode("") + serverAppVersion );
        DevLog.devLog( "", EventPopupController.decryptString("") +ComUtil.getCurrentAppVer( context, context.getPackageName() ));
        int currentAppVersion = Integer.parseInt(ComUtil.getCurrentAppVer(context, context.getPackageName()).replace(ObfuscatedStore.decode(""), "").replace(EventPopupController.decryptString(""), "").trim() );
        int serverVersion = Integer.parseInt( serverAppVersion.replace( ObfuscatedStore.decode(""), "" ).replace( EventPopupController.decryptString("" ), "" ).trim() );
        int minimumVersion = Integer.parseInt( minimumAppVersion.replace( ObfuscatedStore.decode(""), "" ).replace( EventPopupController.decryptString( ""), "" ).trim() );

        if ( currentAppVersion < serverVersion )
        {
            if (updateUrgent || minimumVersion > currentAppVersion ) return 1;
            else return 0;
        }else return -1;
    }

    public String getServiceStopMessage(UpdateInfoMessage info) throws JSONException{
        // An empty act text gives the same empty result as an available service, so evaluateUpdate
        // would go on to compare versions.
        return isServiceAvailable(info) ? "" : info.getAvailableAct();
    }

    public boolean isServiceAvailable(UpdateInfoMessage info) throws JSONException{
        return info.isAvailableService();
    }

    public void checkVersion(Context context,MessageCallback callback){
        // Makes the same call as checkUpdate: both pass an empty key, so the reply or error
        // reaches the callback with an empty key.
        checkVersionForKey(context, "", callback);
    }

    public void checkUpdate(Context context, MessageCallback callback){
        checkVersionForKey(context, "", callback);
    }

    public void checkVersionForKey(Context context,String key,MessageCallback callback){
        try{
            new VersionRequestMessage();
            VolleyRequestHandler handler = new VolleyRequestHandler(context, new TxResultCallback(this,callback,key));
            String path = AppMode.serverUrl + ObfuscatedStore.decode("");
            String param = "" ;
            handler.sendPlainRequest(key, path+param,false);
        }catch (Exception e){
            // Any exception while building or sending the request is reported under the same key,
            // with the exception's simple class name and its message.
            callback.onMessage(key,e.getClass().getSimpleName() , e.getMessage());
        }
    }

    public void fetchVersion(Context context, String updateKey, MessageCallback updateListener){
        try{
            VolleyRequestHandler handler = new VolleyRequestHandler(context, new ResponseCallback(this, updateListener, updateKey));
            String path = AppMode.serverUrl + EventPopupController.decryptString("");
            String param = "";
            handler.sendPlainRequest(updateKey, path+param, false);
        }catch (Exception e){
            updateListener.onMessage(updateKey, e.getClass().getSimpleName(), e.getMessage());
        }
    }

    // Returns true only when the service is not stopped and the app is up to date
    private boolean evaluateUpdate(Context context, String key, UpdateInfoMessage info,MessageCallback listener) throws Exception{
        // A non-empty stop message goes to onEvent and skips the version comparison. Otherwise a
        // result of 1 calls onResult with true and 0 calls it with false. Only -1 returns without
        // notifying the listener.
        String stopMessage =  getServiceStopMessage(info);
        if( TextUtils.isEmpty( stopMessage  )){
            int compare = compareVersion(context, info);
            String updateMessage = info.getUpdateAct();
            String storeUrl = info.getAppstoreUrl();

            if(compare == 1) {
                listener.onResult(key,true, updateMessage, storeUrl);
                return false;
            }else if(compare == 0)
            {
                listener.onResult(key,false,updateMessage,storeUrl);
                return false;
            }else
                return true;
        }
        else listener.onEvent(key, stopMessage);
        return false;
    }

    public static AccountRecordMessage readMenuRecord(VersionChecker owner)
    {
        return owner.menuRecord;
    }

    public static boolean runCheck ( VersionChecker owner, Context context, String key, UpdateInfoMessage info, MessageCallback listener) throws Exception{
        return owner.evaluateUpdate(context, key , info, listener);
    }

    public static SessionConfigMessage readUpdateInfo(VersionChecker owner)
    {
        return owner.updateInfo;
    }

    public void applyUpdateInfo( Context context, SessionConfigMessage msg )
    {
        // The message is cached before anything else, so it stays cached even if a later step
        // throws. A context that is not an Activity fails the cast, and that exception is caught
        // and printed like the others. Settings applied before a failure stay in place.
        updateInfo = msg ;
        try
        {
            AppCommon.getInstance( (Activity)context ).setConnectTimeout( msg.getConnectTimeout() );
            AppMode.autoLogin = msg.isAutoLoginEnabled();
            RecvTxMessage detailRecord = msg.getDetailRecord();

            if ( detailRecord != null )
            {
                String s = detailRecord.readSiteUrl() ;
                // An empty site URL, or a missing record, leaves the previous AppMode.siteUrl
                // unchanged.
                if ( !TextUtils.isEmpty( s ) ) AppMode.siteUrl = s;
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    public void setMenuRecord(Context context, AccountRecordMessage msg){
        // The record is cached first, then the config is reloaded from assets and the AppMode
        // array is applied. A JSONException is only printed, and the record stays cached.
        menuRecord = msg;
        try {
            ConfigCache.loadFromAssets(context);
            ConfigCache.setFromArray(AppMode.getConfig());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
