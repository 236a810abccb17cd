// Stand-in for the other build's name of the app's print write callback (printing.WriteCallback).
package app.print;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PrintWriteCallback extends printing.WriteCallback {
    public PrintWriteCallback(Function0 onWritten, Function1 onFailed) {
        super(onWritten, onFailed);
    }
}
