/*
 * Coroutine body that stops the prefetch player and releases the cache job and file through
 * cacheStore.b0, provided the captured job and stop epoch are still current. Instances are cheap
 * copies: m builds a fresh one for a continuation and k uses it to run p directly with Unit.
 */
package app.media;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class ClearFileSuspend extends zk.i_2 implements Function2 {
    public final PlaybackController manager;
    public final jo.k key;
    public final long generation;
    public final File file;

    public ClearFileSuspend(PlaybackController manager, jo.k key, long generation, File file, xk.c_2 continuation) {
        super(2, continuation);
        this.manager = manager;
        this.key = key;
        this.generation = generation;
        this.file = file;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object k(Object scope, Object continuation) {
        // Scope and continuation are cast, so arguments of any other type throw
        // ClassCastException.
        ClearFileSuspend clearFileSuspend = (ClearFileSuspend) m((jo.y_2) scope, (xk.c_2) continuation);
        tk.y_2 unit = tk.y_2.a;
        clearFileSuspend.p(unit);
        return unit;
    }

    @Override
    public final xk.c_2 m(Object value, xk.c_2 continuation) {
        return new ClearFileSuspend(this.manager, this.key, this.generation, this.file, continuation);
    }

    @Override
    public final Object p(Object result) {
        yk.a_2 coroutineSingletons = yk.a_2.COROUTINE_SUSPENDED;
        g.f_2.C(result);
        // Only clear the file if no newer cache job or stop has replaced this one.
        if (this.manager.cacheJob == this.key && this.generation == this.manager.stopEpoch) {
            this.manager.prefetchPlayer.stop();
            // Clearing cacheJob here means a later ClearFileSuspend for the same non-null job
            // finds no match and leaves the state alone.
            this.manager.cacheJob = null;
            this.manager.cacheFile = null;
            this.manager.cacheStore.b0(this.file);
        }
        return tk.y_2.a;
    }
}
