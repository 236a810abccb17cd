// Stand-in for an obfuscated copy of Media3's Player (the real interface).
package p1;

public interface y0_2 extends androidx.media3.common.Player {
}
