// Stand-in for the other build's name of the app's print layout callback (printing.LayoutCallback).
package app.print;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PrintLayoutCallback extends printing.LayoutCallback {
    public PrintLayoutCallback(Function0 onLaid, Function1 onFailed) {
        super(onLaid, onFailed);
    }
}
