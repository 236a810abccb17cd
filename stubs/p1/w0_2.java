// Stand-in for an obfuscated copy of Media3's Player.Listener (q = onVideoSizeChanged, E = onEvents).
package p1;

public interface w0_2 {
    default void q(i2_2 videoSize) {
    }

    default void E(y0_2 player, v0_2 events) {
    }
}
