// Stand-in for Firebase measurement's merged Parcelable.Creator (Google Play services host): only the measurement service reads these parcels back.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException("measurement parcels (kind " + kind + ") are read by Google Play services");
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
