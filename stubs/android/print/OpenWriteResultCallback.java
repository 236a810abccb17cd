// Stand-in base declared in android.print: opens PrintDocumentAdapter.WriteResultCallback's package-private constructor to the app's print callbacks.
package android.print;

public abstract class OpenWriteResultCallback extends PrintDocumentAdapter.WriteResultCallback {
    protected OpenWriteResultCallback() {
        super();
    }
}
