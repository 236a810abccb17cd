// Stand-in for an obfuscated library owner a merged holder keeps (identity unsure: only stored).
package z5;

public interface k {
}
