// Stand-in for a merged lambda class posting a callback to the main thread (kind 2: a three-argument callback with a flag, a list and an error).
package dispatch;

import java.util.List;

public final class CallbackRunnable implements Runnable {
    public final Object callback;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public CallbackRunnable(Object callback, Object first, Object second, Object third, int kind) {
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // The flag is read when the callback runs, so it reports the final outcome.
            ((il.b_2) callback).i(((jl.p_2) first).x, (List) second, (Exception) third);
            return;
        }
        throw new IllegalArgumentException("CallbackRunnable kind " + kind);
    }
}
