// Stand-in for an obfuscated copy of Media3's Player.Listener (q = onVideoSizeChanged).
package p1;

public interface w0_2 {
    default void q(i2_2 videoSize) {
    }
}
