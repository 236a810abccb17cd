// Stand-in for an obfuscated copy of Media3's SeekMap type.
package k2;

public interface b0_2 {
}
