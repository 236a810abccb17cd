// Stand-in for an obfuscated copy of Media3's MediaItem.RequestMetadata: d is EMPTY.
package p1;

import androidx.media3.common.MediaItem;

public final class e0_2 {
    public static final e0_2 d = new e0_2(MediaItem.RequestMetadata.EMPTY);

    public final MediaItem.RequestMetadata metadata;

    public e0_2(MediaItem.RequestMetadata metadata) {
        this.metadata = metadata;
    }
}
