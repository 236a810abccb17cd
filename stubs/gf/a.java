// Stand-in for an obfuscated name R8 gave two helpers: a parcel helper (g: a list of parcelables copied through their CREATOR into an ArrayList, as a Bundle stores them) and Kotlin's SetBuilder.build (c, buildSet's last step, returning the built set).
package gf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class a {
    private a() {}

    public static ArrayList g(List list, Parcelable.Creator creator) {
        ArrayList copy = new ArrayList(list.size());
        for (Object item : list) {
            if (item == null) {
                copy.add(null);
                continue;
            }
            Parcel parcel = Parcel.obtain();
            try {
                ((Parcelable) item).writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                copy.add(creator.createFromParcel(parcel));
            } finally {
                parcel.recycle();
            }
        }
        return copy;
    }

    public static <E> wg.i_2<E> c(wg.i_2<E> builder) {
        return builder;
    }
}
