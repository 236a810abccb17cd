// Stand-in for an obfuscated copy of Media3's TrackGroup (wraps the real one; a is length).
package p1;

import androidx.media3.common.TrackGroup;

public final class x1_2 {
    public final TrackGroup group;
    public final int a;

    public x1_2(TrackGroup group) {
        this.group = group;
        this.a = group.length;
    }
}
