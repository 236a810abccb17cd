// Stand-in for an obfuscated copy of Media3's TrackOutput type.
package k2;

public interface h0_2 {
}
