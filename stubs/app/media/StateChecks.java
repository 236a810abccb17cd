// Stand-in for Media3's Assertions: checkState.
package app.media;

import androidx.media3.common.util.Assertions;

public final class StateChecks {
    private StateChecks() {}

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
