// Stand-in for Fresco's EncodedImage: encoded bytes held until closed; valid while not closed.
package imaging;

import java.io.Closeable;

public class EncodedImageRef implements Closeable {
    private byte[] bytes;

    public EncodedImageRef(byte[] bytes) {
        this.bytes = bytes;
    }

    public synchronized byte[] getBytes() {
        return bytes;
    }

    public synchronized boolean valid() {
        return bytes != null;
    }

    public static boolean isValid(EncodedImageRef image) {
        return image != null && image.valid();
    }

    public static void closeQuietly(EncodedImageRef image) {
        if (image != null) {
            image.close();
        }
    }

    @Override
    public synchronized void close() {
        bytes = null;
    }
}
