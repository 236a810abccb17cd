// Stand-in for an obfuscated copy of Media3's PlaybackParameters: a is the speed; d is DEFAULT.
package p1;

import androidx.media3.common.PlaybackParameters;

public final class s0_2 {
    public static final s0_2 d = new s0_2(PlaybackParameters.DEFAULT);

    public final PlaybackParameters parameters;
    public final float a;

    public s0_2(PlaybackParameters parameters) {
        this.parameters = parameters;
        this.a = parameters.speed;
    }
}
