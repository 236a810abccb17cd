// Stand-in for an obfuscated copy of kotlin-reflect's KotlinTypeMarker.
package wn;

public interface d_2 {
}
