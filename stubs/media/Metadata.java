// Stand-in for Media3's Metadata.Entry, one entry of a metadata result.
package media;

import android.os.Parcel;

public interface Metadata extends androidx.media3.common.Metadata.Entry {
    @Override
    default int describeContents() {
        return 0;
    }

    /** These entries carry no Parcelable creator, so they are not written to parcels. */
    @Override
    default void writeToParcel(Parcel dest, int flags) {
        throw new UnsupportedOperationException(getClass().getName() + " is not parcelable");
    }
}
