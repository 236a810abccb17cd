// Stand-in for an obfuscated copy of Fresco's CloseableBitmap.
package o8;

public abstract class BitmapImageBase extends CloseableImageBase {
}
