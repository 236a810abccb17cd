// Stand-in for an obfuscated library source a merged holder keeps (identity unsure: only stored).
package z5;

public interface o_2 {
}
