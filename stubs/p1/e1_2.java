// Stand-in for an obfuscated copy of Media3's SimpleBasePlayer.MediaItemData.Builder: c media item, d metadata, i seekable, a(durationUs).
package p1;

import androidx.media3.common.C;

public final class e1_2 {
    public final Object uid;
    public i0_2 c;
    public l0_2 d;
    public boolean i;
    long durationUs = C.TIME_UNSET;

    public e1_2(Object uid) {
        this.uid = uid;
    }

    /** setDurationUs */
    public void a(long durationUs) {
        this.durationUs = durationUs;
    }
}
