// Stand-in for an obfuscated copy of Fresco's DecodeException: a decode failure naming its encoded image.
package b7;

public class a extends RuntimeException {
    public final d7.g_2 encodedImage;

    public a(String message, d7.g_2 encodedImage) {
        super(message);
        this.encodedImage = encodedImage;
    }
}
