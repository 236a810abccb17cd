// Stand-in for an obfuscated interface the merged component holder declares, with no member of its own in this build.
package mi;

public interface z_2 {
}
