package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

/**
 * 설정 정보 tx 요청 전문
 */
public class CfgRequestMessage extends TxMessage {
    /** 설정 정보 tx 코드 */
    public final static String CONFIG_CODE = "CFG_000001";
    /** 전문 키 */
    private LockPrefs lockPrefs;

    /**
     * 설정 정보 lock 설정
     * @param isFore true/false
     * @throws JSONException json 처리 예외
     */
    public void setLockKeyFor(boolean isFore) throws JSONException {
        String lock;

        if(isFore) {
            lock = FlagCodec.decode("");
        } else {
            lock = OptionCodec.decode("");
        }
        this.setLockKey(lock);
    }

    /**
     * 설정 정보 tx 요청 전문 생성자
     * @throws Exception json 처리 예외
     */
    public CfgRequestMessage() throws Exception {
        this.lockPrefs = new LockPrefs(this, null);
        super.initSendMessage();
    }

    /**
     * 전송할 lock 설정값 설정
     * @param lock lock 설정값
     * @throws JSONException json 처리 예외
     */
    public void setLockValue(String lock) throws JSONException {
        this.mSendMessage.put(LockPrefs.getLockValue(this.lockPrefs), lock);
    }

    /**
     * lock 설정 키 값 설정
     * @param lockKey lock 설정 키 값
     * @throws JSONException json 처리 예외
     */
    public void setLockKey(String lockKey) throws JSONException {
        this.mSendMessage.put(LockPrefs.getLockKey(this.lockPrefs), lockKey);
    }

    /**
     * 전송할 lock 설정 값에 대한 태그값 설정
     * @param tag 태그값
     * @throws JSONException json 처리 예외
     */
    public void setLockTag(String tag) throws JSONException {
        this.mSendMessage.put(LockPrefs.getLockTag(this.lockPrefs), tag);
    }
}
