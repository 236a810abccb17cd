// Stand-in for an obfuscated copy of Fresco's CloseableImage (base of decoded images).
package o8;

public abstract class CloseableImageBase {
}
