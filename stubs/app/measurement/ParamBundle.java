// Stand-in for Firebase measurement's EventParams safe parcel (Google Play services host): a Bundle of event parameters.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

public class ParamBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParamBundle> CREATOR = new Parcelable.Creator<ParamBundle>() {
        @Override
        public ParamBundle createFromParcel(Parcel parcel) {
            return new ParamBundle(parcel.readBundle(ParamBundle.class.getClassLoader()));
        }

        @Override
        public ParamBundle[] newArray(int size) {
            return new ParamBundle[size];
        }
    };

    public final Bundle values;

    public ParamBundle(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    /** A copy of the parameters. */
    public Bundle toBundle() {
        return new Bundle(values);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(values);
    }
}
