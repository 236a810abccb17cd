// Stand-in for an obfuscated copy of Media3's AudioAttributes: h is DEFAULT, b the platform attributes holder (AudioAttributesV21).
package p1;

import androidx.media3.common.AudioAttributes;

public final class d_2 {
    public static final d_2 h = new d_2(AudioAttributes.DEFAULT);

    public final AudioAttributes attributes;
    private V21 v21;

    public d_2(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    /** getAudioAttributesV21 */
    public V21 b() {
        if (v21 == null) {
            v21 = new V21(attributes.getAudioAttributesV21().audioAttributes);
        }
        return v21;
    }

    /** Media3's AudioAttributesV21: a is the platform AudioAttributes. */
    public static final class V21 {
        public final android.media.AudioAttributes a;

        public V21(android.media.AudioAttributes a) {
            this.a = a;
        }
    }
}
