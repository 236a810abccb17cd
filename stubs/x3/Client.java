// Stand-in for an obfuscated library client a merged holder keeps (identity unsure: only stored).
package x3;

public interface Client {
}
