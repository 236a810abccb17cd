// Stand-in for Firebase measurement's ConditionalPropertyParcel safe parcel (Google Play services host): a Bundle of values.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

public class ConditionalPropertyParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConditionalPropertyParcel> CREATOR = new Parcelable.Creator<ConditionalPropertyParcel>() {
        @Override
        public ConditionalPropertyParcel createFromParcel(Parcel parcel) {
            return new ConditionalPropertyParcel(parcel.readBundle(ConditionalPropertyParcel.class.getClassLoader()));
        }

        @Override
        public ConditionalPropertyParcel[] newArray(int size) {
            return new ConditionalPropertyParcel[size];
        }
    };

    public final Bundle values;

    public ConditionalPropertyParcel(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the bare Bundle is written here, whereas the SDK's safe parcel writes a header and
        // numbered fields.
        parcel.writeBundle(values);
    }
}
