// Stand-in for an obfuscated copy of Media3's FlagSet: the set flags of a SparseBooleanArray.
package p1;

import android.util.SparseBooleanArray;

public final class p_2 {
    public final SparseBooleanArray flags;

    public p_2(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
