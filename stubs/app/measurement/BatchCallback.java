// Stand-in for Firebase measurement's BatchCallback safe parcel (Google Play services host): a Bundle of values.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

public class BatchCallback extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BatchCallback> CREATOR = new Parcelable.Creator<BatchCallback>() {
        @Override
        public BatchCallback createFromParcel(Parcel parcel) {
            return new BatchCallback(parcel.readBundle(BatchCallback.class.getClassLoader()));
        }

        @Override
        public BatchCallback[] newArray(int size) {
            return new BatchCallback[size];
        }
    };

    public final Bundle values;

    public BatchCallback(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes a bare Bundle, unlike SDK safe parcels, which write a header and numbered fields.
        parcel.writeBundle(values);
    }
}
