// Stand-in for an obfuscated library value type passed through unchanged by an identity callback.
package b5;

public interface k {
}
