// Stand-in for an obfuscated library value that a lazy wraps in yf.Wrapper (identity unsure: only that use is known).
package xf;

public class Payload {
}
