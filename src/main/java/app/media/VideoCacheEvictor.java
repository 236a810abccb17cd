/*
 * Evicts cached media so that both a group count and a byte budget hold. Spans arrive through the
 * callbacks, which keep a sorted set and a running byte total up to date. After a span is added,
 * or on a call to a, evictIfNeeded groups spans by key and removes every span of the unlocked
 * group whose newest access is oldest. It repeats until both limits hold. If only the locked group
 * is left, it falls back to removing spans one at a time in the set's order.
 */
package app.media;

import jh.Intrinsics;
import t1.Cache;
import app.media.CacheEvictor;
import t1.CacheSpan;
import t1.SimpleCache;
import t1.SimpleCacheSpan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeSet;

public final class VideoCacheEvictor implements CacheEvictor {

    /** Key that is left out when a group of spans is picked for eviction. */
    public volatile String lockedKey;
    /**
     * Sum of the lengths of the spans in the set; c lowers it only when the span was actually
     * present.
     */
    public long currentBytes;
    /**
     * Set for the whole of evictIfNeeded so that any nested call returns at once.
     */
    public boolean isEvicting;
    /**
     * The limits are volatile, so a change from another thread is seen by the next eviction pass.
     */
    public volatile int maxEntries;
    public volatile long maxBytes;
    public final TreeSet spans;

    public VideoCacheEvictor(int maxEntries, long maxBytes) {
        this.maxEntries = maxEntries;
        this.maxBytes = maxBytes;
        bm.y_2 order = new bm.y_2(3);
        ea.f_2 comparator = new ea.f_2(1, order);
        ea.f_2 chained = new ea.f_2(2, comparator);
        CacheSpan[] initial = new CacheSpan[0];
        TreeSet set = new TreeSet<>(chained);
        vg.i_2.w0(initial, set);
        spans = set;
    }

    @Override
    public final void a(Cache cache, String cacheKey, long changedPosition) {
        // A length of -1 is treated as zero extra bytes, so only the current total is checked
        // against maxBytes.
        evictIfNeeded(cache, changedPosition == -1L ? 0L : changedPosition);
    }

    @Override
    public final void b(SimpleCache cache, SimpleCacheSpan cacheSpan, SimpleCacheSpan newCacheSpan) {
        TreeSet spans = this.spans;
        // currentBytes is left unchanged, so the replacement still counts with the old span's
        // length.
        spans.remove(cacheSpan);
        spans.add(newCacheSpan);
    }

    @Override
    public final void c(SimpleCache cache, CacheSpan cacheSpan) {
        if (spans.remove(cacheSpan)) {
            currentBytes -= cacheSpan.length;
        }
    }

    @Override
    public final void d(SimpleCache cache, SimpleCacheSpan cacheSpan) {
        spans.add(cacheSpan);
        currentBytes += cacheSpan.length;
        // Eviction runs after the new span is counted, with no extra bytes reserved.
        evictIfNeeded(cache, 0L);
    }

    public final void evictIfNeeded(Cache cache, long extraBytes) {
        if (isEvicting) {
            return;
        }
        isEvicting = true;
        try {
            // Each pass regroups the remaining spans from scratch; the loop ends when the set is
            // empty or both limits are met.
            while (true) {
                if (this.spans.isEmpty()) {
                    return;
                }
                TreeSet spans = this.spans;
                // Spans are grouped by key; "youtube:" keys are trimmed so that their audio and video share a group.
                LinkedHashMap grouped = new LinkedHashMap<>();
                for (Object span : spans) {
                    String key = ((CacheSpan) span).key;
                    if (fk.v_2.h0(key, "youtube:", false)) {
                        String trimmed = fk.n_2.M0(key, ":video:", key);
                        key = fk.n_2.M0(trimmed, ":audio:", trimmed);
                    }
                    Object group = grouped.get(key);
                    if (group == null) {
                        group = new ArrayList<>();
                        grouped.put(key, group);
                    }
                    ((List) group).add(span);
                }
                // For example, with maxEntries 3, four groups trigger eviction even under the byte
                // budget; three groups with currentBytes 90 and extraBytes 20 against maxBytes 100
                // also do.
                if (grouped.size() <= maxEntries && currentBytes + extraBytes <= maxBytes) {
                    return;
                }
                // lockedKey is compared with the grouped key, so for a "youtube:" key it has to
                // match the trimmed form to protect that group.
                LinkedHashMap unlocked = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                    if (!Intrinsics.areEqual((String) entry.getKey(), lockedKey)) {
                        unlocked.put(entry.getKey(), entry.getValue());
                    }
                }
                // The victim is the group whose most recent access is the oldest.
                Iterator groups = unlocked.entrySet().iterator();
                Object victim;
                // With a single unlocked group, that group is chosen without comparing timestamps.
                if (!groups.hasNext()) {
                    victim = null;
                } else {
                    victim = groups.next();
                    if (groups.hasNext()) {
                        Iterator victimSpans = ((Iterable) ((Map.Entry) victim).getValue()).iterator();
                        if (!victimSpans.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        // A group's age is the largest lastTouchTimestamp among its spans; groups
                        // are created only when a span is added, so each holds at least one.
                        long victimLastTouch = ((CacheSpan) victimSpans.next()).lastTouchTimestamp;
                        while (victimSpans.hasNext()) {
                            long touched = ((CacheSpan) victimSpans.next()).lastTouchTimestamp;
                            if (victimLastTouch < touched) {
                                victimLastTouch = touched;
                            }
                        }
                        do {
                            Object candidate = groups.next();
                            Iterator candidateSpans = ((Iterable) ((Map.Entry) candidate).getValue()).iterator();
                            if (!candidateSpans.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            long candidateLastTouch = ((CacheSpan) candidateSpans.next()).lastTouchTimestamp;
                            while (candidateSpans.hasNext()) {
                                long touched = ((CacheSpan) candidateSpans.next()).lastTouchTimestamp;
                                if (candidateLastTouch < touched) {
                                    candidateLastTouch = touched;
                                }
                            }
                            // Strict greater-than keeps the earlier group on a tie: if two groups
                            // both have a newest touch of 500, the first in LinkedHashMap order,
                            // which follows the set's order, is chosen.
                            if (victimLastTouch > candidateLastTouch) {
                                victim = candidate;
                                victimLastTouch = candidateLastTouch;
                            }
                        } while (groups.hasNext());
                    }
                }
                Map.Entry victimEntry = (Map.Entry) victim;
                if (victimEntry != null) {
                    Iterable victimGroup = (Iterable) victimEntry.getValue();
                    ArrayList keysOfLruVideo = new ArrayList<>(vg.m.L0(victimGroup, 10));
                    // One key is collected per span, and a grouped entry can hold several raw
                    // keys, such as a "youtube:" video key and its audio key.
                    for (CacheSpan span : (Iterable<CacheSpan>) victimGroup) {
                        keysOfLruVideo.add(span.key);
                    }
                    // Each raw key of the chosen group is handled while holding the cache's
                    // monitor.
                    for (String videoKey : (List<String>) vg.k_2.Y0(keysOfLruVideo)) {
                        SimpleCache simpleCache = (SimpleCache) cache;
                        synchronized (simpleCache) {
                            synchronized (simpleCache) {
                                Iterator cached = simpleCache.h(videoKey).iterator();
                                while (cached.hasNext()) {
                                    simpleCache.l((CacheSpan) cached.next());
                                }
                            }
                        }
                    }
                    // Goes back to check the limits against a fresh grouping.
                    continue;
                }
                // Reached only when every group has the locked key; then the first span in the
                // set's order is removed.
                CacheSpan lruSpan = (CacheSpan) this.spans.first();
                SimpleCache simpleCache = (SimpleCache) cache;
                synchronized (simpleCache) {
                    synchronized (simpleCache) {
                        simpleCache.l(lruSpan);
                    }
                }
            }
        } finally {
            // Cleared in finally so an exception from the cache does not leave later evictions
            // blocked.
            isEvicting = false;
        }
    }
}
