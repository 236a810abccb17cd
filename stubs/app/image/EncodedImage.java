// Stand-in for Fresco's EncodedImage: wraps the real one.
package app.image;

public class EncodedImage implements java.io.Closeable {
    public final com.facebook.imagepipeline.image.EncodedImage real;

    public EncodedImage(com.facebook.imagepipeline.image.EncodedImage real) {
        this.real = real;
    }

    @Override
    public void close() {
        real.close();
    }
}
