// Stand-in for an obfuscated copy of Fresco's EncodedImage (only its source URI string is read).
package o8;

public class EncodedImageRef {
    public String source;

    public EncodedImageRef(String source) {
        this.source = source;
    }
}
