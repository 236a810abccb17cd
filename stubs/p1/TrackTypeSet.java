// Stand-in for an obfuscated copy of Media3's FlagSet: the set flags as a SparseBooleanArray; keyAt(i) is FlagSet.get(i).
package p1;

import android.util.SparseBooleanArray;

import androidx.media3.common.FlagSet;

public final class TrackTypeSet {
    public final SparseBooleanArray flags;

    public TrackTypeSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public static TrackTypeSet of(FlagSet real) {
        SparseBooleanArray flags = new SparseBooleanArray();
        for (int i = 0; i < real.size(); i++) {
            flags.append(real.get(i), true);
        }
        return new TrackTypeSet(flags);
    }

    public int keyAt(int index) {
        return flags.keyAt(index);
    }
}
