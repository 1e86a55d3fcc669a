/*
 * Parses a received configuration response and exposes its fields through typed getters. Each
 * getter reads the JSON value named by one key from the ConfigKeys holder. Arrays are wrapped in
 * row-message classes, a single record is wrapped in a ServiceResponse, and scalars come back as
 * strings or as derived booleans and numbers. Getter names and key names often differ, for example
 * getPayList reads the banner image list key, so the key decides what is actually returned.
 */
package unnamed;

import android.content.Context;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class TxResponseMessage extends TxMessage {
    private ConfigKeys keys;

    public TxResponseMessage( Object recv ) throws Exception{
        keys=new ConfigKeys(this, null);
        super.initRecvMessage( recv );
    }

    /**
     * Reads no field of the message. It loads a text asset whose name depends on
     * AppMode.isDevServer() and parses the whole text as one JSON object.
     */
    public ServiceResponse getServerConfig(Context context) throws Exception {
        return new ServiceResponse(new JSONObject( AppMode.isDevServer() ? AppFileUtils.readAssetText(context, AppFileUtils.decodeString("")) : AppFileUtils.readAssetText(context, Separator.decode(""))));
    }

    public BannerRecvMessage getPayList() throws Exception{
        return new BannerRecvMessage(getArray(ConfigKeys.getBannerImgListKey(keys)));
    }

    public BannerRecvMessage getHistoryList() throws Exception{
        return new BannerRecvMessage(getArray( ConfigKeys.getBannerGrpNewListKey(keys) ));
    }

    public TxResultMessage getCardList() throws Exception{
        return new TxResultMessage(getArray( ConfigKeys.getMainTabMenuListKey(keys) ));
    }

    public ResponseTxMessage getApprovalList() throws Exception{
        return new ResponseTxMessage(getArray( ConfigKeys.getWebUrlInfoKey(keys) ));
    }

    public TxResultMessage getMerchantList() throws Exception{
        return new TxResultMessage(getArray( ConfigKeys.getScreenYnKey(keys) ));
    }

    public TxResultMessage getNoticeList() throws Exception{
        return new TxResultMessage(getArray( ConfigKeys.getPayMenuListKey(keys) ));
    }

    public ResponseTxMessage getAccountList() throws Exception{
        return new ResponseTxMessage(getArray( ConfigKeys.getEmptyKeyOne(keys) ));
    }

    public String getPopupMessage() throws JSONException{
        return getString( ConfigKeys.getActErrorMsgKey(keys) );
    }

    public String getResultCode() throws JSONException{
        return getString( ConfigKeys.getProgramVerKey(keys) );
    }

    public String getResultMessage() throws JSONException{
        return getString( ConfigKeys.getBannerGrpListKey(keys) );
    }

    /**
     * Compares the value returned by getPopupMessage, not getResultCode, against the fixed string
     * from Separator.decode.
     */
    public boolean isResultOk() throws JSONException{
        return Separator.decode("").equals(getPopupMessage());
    }

    public String getUpdateCloseYn() throws JSONException{
        return getString( ConfigKeys.getUpdateCloseYnKey(keys) );
    }

    public ServiceResponse getRecordInfo() throws Exception{
        return new ServiceResponse(getRecord( ConfigKeys.getBannerImgNewListKey(keys) ));
    }

    public String getSessionId() throws JSONException{
        return getString( ConfigKeys.getCryptKey(keys) );
    }

    public String getUserId() throws JSONException{
        return getString( ConfigKeys.getSetMenuListKey(keys) );
    }

    public String getUserPhone() throws JSONException{
        return getString( ConfigKeys.getEmptyKeyTwo(keys) );
    }

    /**
     * The suffix test runs the other way round from what the name suggests: the fixed string must
     * end with the upper-cased field value. An empty field therefore always counts as verified.
     */
    public boolean isPhoneVerified() throws JSONException{
        return Separator.decode("").endsWith( getUserPhone().toUpperCase() );
    }

    public String getUserType() throws JSONException{
        return getString( ConfigKeys.getAppStoreUrlKey(keys) );
    }

    public boolean isAdminUser() throws JSONException{
        return AppFileUtils.decodeString("").equals( getUserType().toUpperCase() );
    }

    public String getUserEmail() throws JSONException{
        return getString( ConfigKeys.getUpdateActKey(keys) );
    }

    /**
     * The field is a number of minutes, converted to milliseconds: "5" gives 300000. A non-numeric
     * value falls back to 600000, which is ten minutes. Values above 35791 overflow int and wrap
     * around.
     */
    public int getTimeoutMillis() throws JSONException{
        try{
            return Integer.valueOf(getString( ConfigKeys.getMinimumVerKey(keys) )) * 60000;
        }catch (NumberFormatException e){
            ErrorLogger.printStackTraceIfDebug(e);
            return 600000;
        }

    }
}
