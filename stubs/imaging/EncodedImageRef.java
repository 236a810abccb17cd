// Stand-in for Fresco's EncodedImage: encoded bytes held until closed; valid while not closed (a CloseableRef to the second build's job scheduler).
package imaging;

public class EncodedImageRef extends references.CloseableRef {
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

    @Override
    public boolean isOpen() {
        return valid();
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
