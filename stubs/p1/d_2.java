// Stand-in for an obfuscated copy of Media3's AudioAttributes: h is DEFAULT.
package p1;

import androidx.media3.common.AudioAttributes;

public final class d_2 {
    public static final d_2 h = new d_2(AudioAttributes.DEFAULT);

    public final AudioAttributes attributes;

    public d_2(AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
