package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrora.bizzeropay.gyeongnam.push.data.PushInfo;

/**
 * 푸시 정보의 생성 클래스
 */
public class PushInfoCreator implements Parcelable.Creator<PushInfo> {
	/**
	 * 푸시 정보 배열 생성
	 * @return 푸시 정보 배열
	 */
    @Override
    public PushInfo[] newArray(int size) {
        return new PushInfo[size];
    }

    /**
     * 푸시 정보 객체 생성
     * @return 푸시 정보 객체
     */
    @Override
    public PushInfo createFromParcel(Parcel in) {
        return new PushInfo(in, null);
    }
}
