// Stand-in for an obfuscated copy of Media3's MediaItem.ClippingConfiguration, built from an x_2.
package p1;

import androidx.media3.common.MediaItem;

public final class z_2 {
    public final MediaItem.ClippingConfiguration configuration;

    public z_2(x_2 builder) {
        this.configuration = new MediaItem.ClippingConfiguration.Builder().build();
    }
}
