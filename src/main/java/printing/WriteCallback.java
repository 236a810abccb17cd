package printing;

import android.print.OpenWriteResultCallback;
import android.print.PageRange;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Write result of the HTML-to-PDF flow: finished pages run onWritten, a failure hands an
 * IllegalStateException with the error text to onFailed.
 */
public class WriteCallback extends OpenWriteResultCallback {
    public final Function0 onWritten;
    public final Function1 onFailed;

    public WriteCallback(Function0 onWritten, Function1 onFailed) {
        this.onWritten = onWritten;
        this.onFailed = onFailed;
    }

    @Override
    public void onWriteFinished(PageRange[] pages) {
        onWritten.invoke();
    }

    @Override
    public void onWriteFailed(CharSequence error) {
        onFailed.invoke(new IllegalStateException(String.valueOf(error)));
    }
}
