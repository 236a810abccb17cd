// Stand-in for Firebase measurement's EventParcel (Google Play services host): name, params, origin and two times; callers read the fields under two sets of names.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

public class EventParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new Parcelable.Creator<EventParcel>() {
        @Override
        public EventParcel createFromParcel(Parcel parcel) {
            String name = parcel.readString();
            ParamBundle params = ParamBundle.CREATOR.createFromParcel(parcel);
            String origin = parcel.readString();
            long time = parcel.readLong();
            long tag = parcel.readLong();
            return new EventParcel(name, params, origin, time, tag);
        }

        @Override
        public EventParcel[] newArray(int size) {
            return new EventParcel[size];
        }
    };

    public final String traceId;
    public final String name;
    public final ParamBundle params;
    public final String layer;
    public final String origin;
    public final long startMs;
    public final long timestamp;
    public final long lastStageMs;
    public final long tag;

    public EventParcel(String name, ParamBundle params, String origin, long timestamp, long tag) {
        this.traceId = name;
        this.name = name;
        this.params = params;
        this.layer = origin;
        this.origin = origin;
        this.startMs = timestamp;
        this.timestamp = timestamp;
        this.lastStageMs = tag;
        this.tag = tag;
    }

    /**
     * Writes the fields in a fixed order with no field ids or length header, unlike a real
     * SafeParcelable, which writes them through SafeParcelWriter.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        params.writeToParcel(parcel, flags);
        parcel.writeString(origin);
        parcel.writeLong(timestamp);
        parcel.writeLong(tag);
    }
}
