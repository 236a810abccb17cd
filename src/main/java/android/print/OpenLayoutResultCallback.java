package android.print;

/**
 * Declared in android.print so that the app's layout callbacks can use LayoutResultCallback's
 * package-private constructor.
 */
public abstract class OpenLayoutResultCallback extends PrintDocumentAdapter.LayoutResultCallback {
    protected OpenLayoutResultCallback() {
        super();
    }
}
