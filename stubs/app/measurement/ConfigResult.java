// Stand-in for Firebase measurement's ConfigResult safe parcel (Google Play services host): a Bundle of values.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

public class ConfigResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConfigResult> CREATOR = new Parcelable.Creator<ConfigResult>() {
        @Override
        public ConfigResult createFromParcel(Parcel parcel) {
            return new ConfigResult(parcel.readBundle(ConfigResult.class.getClassLoader()));
        }

        @Override
        public ConfigResult[] newArray(int size) {
            return new ConfigResult[size];
        }
    };

    public final Bundle values;

    public ConfigResult(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A plain Bundle goes out here; the SDK's safe parcel writes a header and numbered fields
        // instead.
        parcel.writeBundle(values);
    }
}
