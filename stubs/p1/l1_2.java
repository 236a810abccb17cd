// Stand-in for an obfuscated copy of Media3's SimpleBasePlayer.PositionSupplier (get); o1_2 hands it to the real player.
package p1;

public interface l1_2 {
    long get();
}
