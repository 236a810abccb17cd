// Stand-in for an obfuscated copy of kotlin-reflect's Annotations.
package ai;

public interface j_2 {
}
