/*
 * Parcelable holder for one list, written as field 1 of a single framed block and read back
 * through ParcelCreator kind 8.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ResultListParcel extends kc.a_2 {
    public static final Parcelable.Creator<ResultListParcel> CREATOR = new ParcelCreator(8);
    public final List items;

    public ResultListParcel(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by h0 is handed to i0 after the items are written, so the block is
        // closed around them.
        int h0 = a.a_2.h0(parcel, 20293);
        a.a_2.f0(parcel, 1, this.items);
        a.a_2.i0(parcel, h0);
    }
}
