// Stand-in for an obfuscated copy of Media3's MediaItem.Builder from buildUpon: a media id, k metadata; a() builds.
package p1;

import androidx.media3.common.MediaItem;

public final class w_2 {
    private final MediaItem.Builder builder;
    public String a;
    public l0_2 k;

    public w_2(i0_2 item) {
        this.builder = item.item.buildUpon();
        this.a = item.a;
    }

    /** build */
    public i0_2 a() {
        builder.setMediaId(a);
        if (k != null) {
            builder.setMediaMetadata(k.metadata);
        }
        return new i0_2(builder.build());
    }
}
