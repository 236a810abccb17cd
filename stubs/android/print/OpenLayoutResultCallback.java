// Stand-in base declared in android.print: opens PrintDocumentAdapter.LayoutResultCallback's package-private constructor to the app's print callbacks.
package android.print;

public abstract class OpenLayoutResultCallback extends PrintDocumentAdapter.LayoutResultCallback {
    protected OpenLayoutResultCallback() {
        super();
    }
}
