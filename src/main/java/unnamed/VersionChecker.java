package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.util.ComUtil;

import org.json.JSONException;

public class VersionChecker{
    private static final String TAG = VersionChecker.class.getSimpleName();

    private AccountRecordMessage callback;
    private SessionConfigMessage updateInfo;
    private static VersionChecker instance = null;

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

    public AccountRecordMessage getCallback(){
        return callback;
    }

    public void resetState()
    {
        updateInfo = null;
        callback = null;
    }

    public SessionConfigMessage getUpdateInfo()
    {
        return updateInfo;
    }

    // 1: update required, 0: update optional, -1: up to date
    public int compareVersion(Context context, FranchiseTxMessage info) throws Exception{
        String merchantAppVersion = info.getMerchantName();
        String serverAppVersion = info.getBizNo();
        boolean updateUrgent = info.isSuccess();
        DevLog.devLog( "", EventPopupController.decryptString("") + merchantAppVersion );
        DevLog.devLog( "", ObfuscatedStore.decode("") + serverAppVersion );
        DevLog.devLog( "", EventPopupController.decryptString("") +ComUtil.getCurrentAppVer( context, context.getPackageName() ));
        int currentAppVersion = Integer.parseInt(ComUtil.getCurrentAppVer(context, context.getPackageName()).replace(ObfuscatedStore.decode(""), "").replace(EventPopupController.decryptString(""), "").trim() );
        int serverVersion = Integer.parseInt( serverAppVersion.replace( ObfuscatedStore.decode(""), "" ).replace( EventPopupController.decryptString("" ), "" ).trim() );
        int merchantVersion = Integer.parseInt( merchantAppVersion.replace( ObfuscatedStore.decode(""), "" ).replace( EventPopupController.decryptString( ""), "" ).trim() );

        if ( currentAppVersion < serverVersion )
        {
            if (updateUrgent || merchantVersion > currentAppVersion ) return 1;
            else return 0;
        }else return -1;
    }

    public String getUpdateUrl(FranchiseTxMessage info) throws JSONException{
        return isUpdateSkipped(info) ? "" : info.getCardNo();
    }

    public boolean isUpdateSkipped(FranchiseTxMessage info) throws JSONException{
        return info.isCancelled();
    }

    public void checkVersion(Context context,MessageCallback callback){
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

    // Returns true only when no update URL is set and the app is up to date
    private boolean evaluateUpdate(Context context, String key, FranchiseTxMessage info,MessageCallback listener) throws Exception{
        String updateUrl =  getUpdateUrl(info);
        if( TextUtils.isEmpty( updateUrl  )){
            int compare = compareVersion(context, info);
            String result1 = info.getAccountNo();
            String result2 = info.getResultMessage();

            if(compare == 1) {
                listener.onResult(key,true, result1, result2);
                return false;
            }else if(compare == 0)
            {
                listener.onResult(key,false,result1,result2);
                return false;
            }else
                return true;
        }
        else listener.onEvent(key, updateUrl);
        return false;
    }

    public static AccountRecordMessage readCallback(VersionChecker owner)
    {
        return owner.callback;
    }

    public static boolean runCheck ( VersionChecker owner, Context context, String key, FranchiseTxMessage info, MessageCallback listener) throws Exception{
        return owner.evaluateUpdate(context, key , info, listener);
    }

    public static SessionConfigMessage readUpdateInfo(VersionChecker owner)
    {
        return owner.updateInfo;
    }

    public void applyUpdateInfo( Context context, SessionConfigMessage msg )
    {
        updateInfo = msg ;
        try
        {
            AppCommon.getInstance( (Activity)context ).setConnectTimeout( msg.getConnectTimeout() );
            AppMode.autoLogin = msg.isAutoLoginEnabled();
            RecvTxMessage detailRecord = msg.getDetailRecord();

            if ( detailRecord != null )
            {
                String s = detailRecord.readSiteUrl() ;
                if ( !TextUtils.isEmpty( s ) ) AppMode.siteUrl = s;
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    public void setCallback(Context context, AccountRecordMessage msg){
        callback = msg;
        try {
            ConfigCache.loadFromAssets(context);
            ConfigCache.setFromArray(AppMode.getConfig());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
