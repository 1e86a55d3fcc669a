/*
 * Rebuilds ParcelablePayData through its Parcel constructor and allocates typed arrays, as
 * Parcelable.Creator requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class CdParcelCreator implements Parcelable.Creator<ParcelablePayData> {
    public ParcelablePayData createFromParcel(Parcel in) {
        return new ParcelablePayData(in);
    }

    public ParcelablePayData[] newArray(int size) {
        return new ParcelablePayData[size];
    }
}
