/*
 * Adds each time step to the counter's k value and, once the total reaches the threshold or the
 * tracker's state has changed, sets the j flag on the object held in nextHolder.
 */
package app.media;

/** Flags the next writer once the counted amount reaches the threshold or the tracker's state has moved on. */
public final class PlaybackGate {
    public final jh.q_2 counter;
    public final long threshold;
    public final CacheManager tracker;
    public final int expected;
    public final jh.r_2 nextHolder;

    public PlaybackGate(jh.q_2 counter, long threshold, CacheManager tracker, int expected, jh.r_2 nextHolder) {
        this.counter = counter;
        this.threshold = threshold;
        this.tracker = tracker;
        this.expected = expected;
        this.nextHolder = nextHolder;
    }

    public final void advance(long deltaMs) {
        jh.q_2 counter = this.counter;
        long threshold = this.threshold;
        CacheManager tracker = this.tracker;
        int expected = this.expected;
        jh.r_2 nextHolder = this.nextHolder;
        // The addition to counter.k always happens before the other checks. The method returns
        // early only while all four hold: the sum is under threshold, the tracker is not open, its
        // counter is zero or below, and its generation still equals expected. For example, a
        // threshold of 500 with k at 450 and a delta of 60 gives 510, so the flag is set.
        if ((counter.k += deltaMs) < threshold && !tracker.open && tracker.counter.get() <= 0
                && expected == tracker.generation) {
            return;
        }
        Object next = nextHolder.k;
        ((t1.k_2) next).j = true;
    }
}
