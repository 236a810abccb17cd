// Stand-in for an obfuscated copy of Play services' AbstractSafeParcelable (Google Play services host).
package kc;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
