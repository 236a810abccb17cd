package app.print;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The layout callback under the name the other build's PDF flow uses.
 */
public class PrintLayoutCallback extends printing.LayoutCallback {
    public PrintLayoutCallback(Function0 onLaid, Function1 onFailed) {
        super(onLaid, onFailed);
    }
}
