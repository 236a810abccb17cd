// Stand-in for expo-file-system's upload failure (Expo, no registry serves it): a message and a failure code.
package xh;

public class UploadException extends Exception {
    public final int code;

    public UploadException(String message, int code) {
        super(message);
        this.code = code;
    }

    public UploadException(int code) {
        super();
        this.code = code;
    }
}
