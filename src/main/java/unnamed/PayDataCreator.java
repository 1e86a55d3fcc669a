package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrora.bizzeropay.gyeongnam.data.pay.PayData;

/**
 * 결제 데이터의 생성 클래스
 *
 */
public class PayDataCreator implements Parcelable.Creator<PayData> {
	/**
	 * 결제 데이터 배열 생성
	 * @return	결제 데이터 배열
	 */
	@Override
	public PayData[] newArray(int size) {
		return new PayData[size];
	}

	/**
	 * 결제 데이터 객체 생성
	 * @return	결제 데이터 객체
	 */
	@Override
	public PayData createFromParcel(Parcel in) {
		return new PayData(in);
	}
}
