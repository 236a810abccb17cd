// Stand-in for two classes R8 gave one name: an obfuscated copy of AndroidX media's parcel helper (j: a Parcelable copied into another class through a Parcel); and Expo's React context extension C = getNativeModulesProxy.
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

    /** The context's Expo NativeModulesProxy, or null when none is registered. */
    public static expo.modules.adapters.react.NativeModulesProxy C(com.facebook.react.bridge.ReactContext context) {
        return context.getNativeModule(expo.modules.adapters.react.NativeModulesProxy.class);
    }
}
