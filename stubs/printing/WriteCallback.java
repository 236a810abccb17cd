// Stand-in for the app's print write callback: finished pages run onWritten, a failure hands an exception to onFailed.
package printing;

import android.print.OpenWriteResultCallback;
import android.print.PageRange;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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
