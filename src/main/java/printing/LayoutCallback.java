package printing;

import android.print.OpenLayoutResultCallback;
import android.print.PrintDocumentInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Layout result of the HTML-to-PDF flow: a finished layout runs onLaid, a failed one hands an
 * IllegalStateException with the error text to onFailed.
 */
public class LayoutCallback extends OpenLayoutResultCallback {
    public final Function0 onLaid;
    public final Function1 onFailed;

    public LayoutCallback(Function0 onLaid, Function1 onFailed) {
        this.onLaid = onLaid;
        this.onFailed = onFailed;
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        onLaid.invoke();
    }

    @Override
    public void onLayoutFailed(CharSequence error) {
        onFailed.invoke(new IllegalStateException(String.valueOf(error)));
    }
}
