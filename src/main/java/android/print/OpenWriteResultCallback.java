package android.print;

/**
 * Declared in android.print so that the app's write callbacks can use WriteResultCallback's
 * package-private constructor.
 */
public abstract class OpenWriteResultCallback extends PrintDocumentAdapter.WriteResultCallback {
    protected OpenWriteResultCallback() {
        super();
    }
}
