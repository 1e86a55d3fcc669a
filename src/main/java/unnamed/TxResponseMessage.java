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

    public ServiceResponse getServerConfig(Context context) throws Exception {
        return new ServiceResponse(new JSONObject( AppMode.isDevServer() ? AppFileUtils.readAssetText(context, AppFileUtils.decodeString("")) : AppFileUtils.readAssetText(context, Separator.decode(""))));
    }

    public BannerRecvMessage getPayList() throws Exception{
        return new BannerRecvMessage(getArray(ConfigKeys.bannerImgListKey(keys)));
    }

    public BannerRecvMessage getHistoryList() throws Exception{
        return new BannerRecvMessage(getArray( ConfigKeys.historyListKey(keys) ));
    }

    public TxResultMessage getCardList() throws Exception{
        return new TxResultMessage(getArray( ConfigKeys.mainTabMenuListKey(keys) ));
    }

    public ResponseTxMessage getApprovalList() throws Exception{
        return new ResponseTxMessage(getArray( ConfigKeys.webUrlInfoKey(keys) ));
    }

    public TxResultMessage getMerchantList() throws Exception{
        return new TxResultMessage(getArray( ConfigKeys.screenYnKey(keys) ));
    }

    public TxResultMessage getNoticeList() throws Exception{
        return new TxResultMessage(getArray( ConfigKeys.noticeListKey(keys) ));
    }

    public ResponseTxMessage getAccountList() throws Exception{
        return new ResponseTxMessage(getArray( ConfigKeys.accountListKey(keys) ));
    }

    public String getPopupMessage() throws JSONException{
        return getString( ConfigKeys.popupMessageKey(keys) );
    }

    public String getResultCode() throws JSONException{
        return getString( ConfigKeys.programVersionKey(keys) );
    }

    public String getResultMessage() throws JSONException{
        return getString( ConfigKeys.bannerGrpListKey(keys) );
    }

    public boolean isResultOk() throws JSONException{
        return Separator.decode("").equals(getPopupMessage());
    }

    public String getUpdateCloseYn() throws JSONException{
        return getString( ConfigKeys.updateCloseYnKey(keys) );
    }

    public ServiceResponse getRecordInfo() throws Exception{
        return new ServiceResponse(getRecord( ConfigKeys.bannerImgNewListKey(keys) ));
    }

    public String getSessionId() throws JSONException{
        return getString( ConfigKeys.sessionIdKey(keys) );
    }

    public String getUserId() throws JSONException{
        return getString( ConfigKeys.setMenuListKey(keys) );
    }

    public String getUserPhone() throws JSONException{
        return getString( ConfigKeys.userPhoneKey(keys) );
    }

    public boolean isPhoneVerified() throws JSONException{
        return Separator.decode("").endsWith( getUserPhone().toUpperCase() );
    }

    public String getUserType() throws JSONException{
        return getString( ConfigKeys.appStoreUrlKey(keys) );
    }

    public boolean isAdminUser() throws JSONException{
        return AppFileUtils.decodeString("").equals( getUserType().toUpperCase() );
    }

    public String getUserEmail() throws JSONException{
        return getString( ConfigKeys.userEmailKey(keys) );
    }

    public int getTimeoutMillis() throws JSONException{
        try{
            return Integer.valueOf(getString( ConfigKeys.owner(keys) )) * 60000;
        }catch (NumberFormatException e){
            ErrorLogger.printStackTraceIfDebug(e);
            return 600000;
        }

    }
}
