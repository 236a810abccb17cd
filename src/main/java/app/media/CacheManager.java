/*
 * Holds a disk cache and its evictor together with a background coroutine scope on the IO
 * dispatcher, a counter and a concurrent entry map, and lets callers stop work in flight. release
 * does three things: it bumps generation so work started under the old value can tell it is stale,
 * flags the current writer as cancelled, and cancels and drops the tracked job; none of these
 * steps touches the cache contents.
 */
package app.media;

import coroutines.ActiveJob;
import coroutines.CancellableJob;
import coroutines.CoroutineScopes;
import coroutines.Dispatchers;
import coroutines.ScopeContext;

import runtime.Intrinsics;

import scopes.CoroutineScope;

import dispatchers.CoroutineContexts;
import dispatchers.DispatcherHolder;

import caching.Cache;
import caching.CacheWriter;
import caching.DiskCache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class CacheManager {
    public final Cache cache;
    public volatile CacheWriter currentSource;
    public final CacheEvictor eviction;
    /**
     * Volatile, so reads from other threads see each increment made by release.
     */
    public volatile int generation;
    public final ConcurrentHashMap entries;
    public volatile boolean open;
    public final CoroutineScope scope;
    public final AtomicInteger counter;
    public ActiveJob job;

    public CacheManager(DiskCache diskCache, CacheEvictor cacheEvictor) {
        Intrinsics.checkNotNullParameter("cache", diskCache);
        Intrinsics.checkNotNullParameter("eviction", cacheEvictor);
        this.cache = diskCache;
        this.eviction = cacheEvictor;
        ScopeContext scopeContext = CoroutineScopes.newContext();
        CoroutineContexts dispatcher = Dispatchers.io;
        this.scope = CoroutineScopes.createScope(com.facebook.react.uimanager.b0_2.u0(scopeContext, DispatcherHolder.dispatcher));
        this.counter = new AtomicInteger();
        // A new manager starts open with an empty entry map and a counter at zero.
        this.open = true;
        this.entries = new ConcurrentHashMap();
    }

    public final void release() {
        this.generation++;
        CacheWriter cacheWriter = this.currentSource;
        if (cacheWriter != null) {
            cacheWriter.cancelled = true;
        }
        CancellableJob cancellableJob = this.job;
        if (cancellableJob != null) {
            cancellableJob.cancel(null);
        }
        // Cleared after cancelling, so a second release finds no job and skips the cancel call.
        this.job = null;
    }
}
