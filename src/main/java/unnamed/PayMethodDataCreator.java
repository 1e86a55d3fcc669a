/*
 * Parcelable creator that rebuilds PayMethodData through its Parcel constructor. It also allocates
 * typed arrays of the requested size, whose elements start null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrora.bizzeropay.gyeongnam.data.pay.PayMethodData;

/**
 * 결제 수단 정보 Data
 *
 */
public class PayMethodDataCreator implements Parcelable.Creator<PayMethodData> {
    @Override
    public PayMethodData createFromParcel(Parcel in) {
        return new PayMethodData(in);
    }

    @Override
    public PayMethodData[] newArray(int size) {
        return new PayMethodData[size];
    }
}
