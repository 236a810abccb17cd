/*
 * Shifts a playback position by a fixed offset before passing it on, so positions within a part
 * map onto a larger timeline.
 */
package app.media;

import app.functions.PendingCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PositionCallback implements PendingCallback {
    public final Function2 function;
    public final long offset;

    public PositionCallback(Function2 function, long offset) {
        this.function = function;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object position, Object duration, Object playWhenReady) {
        Long longValue = (Long) position;
        ((Long) duration).longValue();
        ((Boolean) playWhenReady).booleanValue();
        // The duration and flag casts still throw on wrong types, but only the position is used.
        // For example, offset 5000 and position 1200 call function with 6200 and the original
        // playWhenReady.
        Long total = Long.valueOf(this.offset + longValue.longValue());
        this.function.invoke(total, playWhenReady);
        return Unit.INSTANCE;
    }
}
