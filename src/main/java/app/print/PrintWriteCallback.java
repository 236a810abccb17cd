package app.print;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The write callback under the name the other build's PDF flow uses.
 */
public class PrintWriteCallback extends printing.WriteCallback {
    public PrintWriteCallback(Function0 onWritten, Function1 onFailed) {
        super(onWritten, onFailed);
    }
}
