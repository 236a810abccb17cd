// Stand-in for AndroidX media's MediaDescriptionCompat: wraps the real one and parcels as it does.
package mediasession;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;

public final class MediaDescription implements Parcelable {
    public final MediaDescriptionCompat description;

    public MediaDescription(MediaDescriptionCompat description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return description.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        description.writeToParcel(dest, flags);
    }
}
