// Stand-in for an obfuscated copy of AndroidX media's parcel helper: a Parcelable copied into another class through a Parcel.
package com.bumptech.glide;

import android.os.Parcel;
import android.os.Parcelable;

public final class d_2 {
    private d_2() {
    }

    public static Parcelable j(Parcelable source, Parcelable.Creator<?> creator) {
        if (source == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            source.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return (Parcelable) creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
