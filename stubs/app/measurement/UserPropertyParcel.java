// Stand-in for Firebase measurement's UserPropertyParcel safe parcel (Google Play services host): a Bundle of values.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

public class UserPropertyParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserPropertyParcel> CREATOR = new Parcelable.Creator<UserPropertyParcel>() {
        @Override
        public UserPropertyParcel createFromParcel(Parcel parcel) {
            return new UserPropertyParcel(parcel.readBundle(UserPropertyParcel.class.getClassLoader()));
        }

        @Override
        public UserPropertyParcel[] newArray(int size) {
            return new UserPropertyParcel[size];
        }
    };

    public final Bundle values;

    public UserPropertyParcel(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    /**
     * Only the bundle is written, with no safe-parcel header or field ids, unlike Google Play
     * services' safe parcels.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(values);
    }
}
