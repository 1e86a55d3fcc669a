/*
 * PayData subclass that carries one extra string through a Parcel. writeToParcel writes the
 * superclass fields first and extraData last, and the Parcel constructor reads them in the same
 * order, so the two must change together. Android rebuilds instances through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrora.bizzeropay.gyeongnam.data.pay.PayData;

public class ParcelablePayData extends PayData {
    public static final Parcelable.Creator<ParcelablePayData> CREATOR = new CdParcelCreator();
    private String extraData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.extraData);
    }

    public ParcelablePayData(AffiliateInfoMessage responseMessage, String extraData) throws Exception {
        super(responseMessage);
        this.extraData = extraData;
    }

    public ParcelablePayData(Parcel parcel) {
        super(parcel);
        this.extraData = parcel.readString();
    }

    public String getExtraData() {
        return this.extraData;
    }
}
