// Stand-in for an obfuscated Parcelable library type read back from a Bundle.
package g;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    protected a_2() {
    }
}
