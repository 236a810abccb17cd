// Stand-in for Firebase measurement's DefaultParams safe parcel (Google Play services host): a Bundle of values.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

public class DefaultParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DefaultParams> CREATOR = new Parcelable.Creator<DefaultParams>() {
        @Override
        public DefaultParams createFromParcel(Parcel parcel) {
            return new DefaultParams(parcel.readBundle(DefaultParams.class.getClassLoader()));
        }

        @Override
        public DefaultParams[] newArray(int size) {
            return new DefaultParams[size];
        }
    };

    public final Bundle values;

    public DefaultParams(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes just the Bundle, unlike the SDK's safe parcel format with its header and numbered
        // fields.
        parcel.writeBundle(values);
    }
}
