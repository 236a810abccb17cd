/*
 * Adds transferred bytes to a running total held in a shared holder and, once the transfer should
 * end, sets j on the w1.k held in nextTask.
 */
package app.media;

public final class ProgressTracker {
    public final jl.s counter;
    public final long limit;
    public final CacheController cacheState;
    public final int index;
    public final jl.t_2 nextTask;

    public ProgressTracker(jl.s counter, long limit, CacheController cacheState, int index, jl.t_2 nextTask) {
        this.counter = counter;
        this.limit = limit;
        this.cacheState = cacheState;
        this.index = index;
        this.nextTask = nextTask;
    }

    public final void addBytes(long bytes) {
        jl.s counter = this.counter;
        // Example: with limit 1000 and a total of 900, addBytes(200) gives 1100, which is not
        // below 1000, so j is set; the same happens if activeCount rises above 0 or generation
        // differs from index.
        long total = counter.x + bytes;
        counter.x = total;
        long limit = this.limit;
        CacheController cacheController = this.cacheState;
        int index = this.index;
        jl.t_2 nextTask = this.nextTask;
        // Keep going only while under the limit, not stopped, not read from elsewhere and still current.
        if (total < limit && !cacheController.open && cacheController.activeCount.get() <= 0 && index == cacheController.generation) {
            return;
        }
        Object next = nextTask.x;
        // A null nextTask.x at this point ends in an exception rather than being skipped.
        if (next == null) {
            jl.i_2.l("next");
            throw null;
        }
        ((w1.k) next).j = true;
    }
}
