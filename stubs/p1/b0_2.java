// Stand-in for an obfuscated copy of Media3's MediaItem.LiveConfiguration.Builder (defaults: unset).
package p1;

public final class b0_2 {
}
