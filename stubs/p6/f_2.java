// Stand-in for an obfuscated library request a merged holder keeps (identity unsure: only stored).
package p6;

public interface f_2 {
}
