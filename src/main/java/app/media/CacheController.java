/*
 * Holds a disk cache and its eviction helper together with a coroutine scope on the shared IO
 * context for cache work. A generation counter, a pending writer and a current job let reset
 * abandon loading in progress; entries and activeCount are concurrent holders that callers can
 * share across threads.
 */
package app.media;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import cache.CacheStore;
import cache.CacheWriter;
import cache.DiskCache;
import coroutines.AnimationState;
import coroutines.CoroutineRunner;
import coroutines.DispatcherRegistry;
import coroutines.JobHandle;
import coroutines.ParentJob;
import dispatch.Dispatcher;
import dispatch.IoContext;
import scopes.AppScope;
import util.RuntimeHelpers;

public final class CacheController {

    public final CacheStore cache;
    public final LruCacheEvictor eviction;
    public final AppScope scope;
    public final AtomicInteger activeCount;
    public volatile boolean open;
    public volatile int generation;
    public volatile CacheWriter pendingLoad;
    public final ConcurrentHashMap entries;
    public JobHandle job;

    public CacheController(DiskCache cache, LruCacheEvictor eviction) {
        this.cache = cache;
        this.eviction = eviction;
        ParentJob context = CoroutineRunner.newJob();
        Dispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        this.scope = CoroutineRunner.scopeOf(RuntimeHelpers.plus(context, IoContext.SHARED));
        this.activeCount = new AtomicInteger();
        this.open = true;
        this.entries = new ConcurrentHashMap<>();
    }

    public final void reset() {
        this.generation++;
        CacheWriter writer = this.pendingLoad;
        if (writer != null) {
            // The pending writer is only flagged through its cancelled field, not stopped here.
            writer.cancelled = true;
        }
        AnimationState current = this.job;
        if (current != null) {
            current.cancel(null);
        }
        // Clearing the reference after cancelling means a later reset finds no job and leaves it
        // alone.
        this.job = null;
    }
}
