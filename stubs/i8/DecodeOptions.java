// Stand-in for an obfuscated copy of Fresco's ImageDecodeOptions.
package i8;

public class DecodeOptions {
    public DecodeOptions() {
    }
}
