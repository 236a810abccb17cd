// Stand-in for an obfuscated copy of Media3's MediaItem.ClippingConfiguration.Builder (defaults: no clipping).
package p1;

public final class x_2 {
}
