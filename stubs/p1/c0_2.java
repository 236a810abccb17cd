// Stand-in for an obfuscated copy of Media3's MediaItem.LiveConfiguration, built from a b0_2.
package p1;

import androidx.media3.common.MediaItem;

public final class c0_2 {
    public final MediaItem.LiveConfiguration configuration;

    public c0_2(b0_2 builder) {
        this.configuration = new MediaItem.LiveConfiguration.Builder().build();
    }
}
