/*
 * Keeps a sorted set of cache spans and their total size, and removes whole groups of spans once a
 * key-count or byte limit is exceeded. The w1.f_2 callbacks keep spans and currentSize in step: a
 * adds and then evicts, b subtracts only for a span actually held, d swaps one span for another
 * without touching the size, and c evicts to make room for a stated length. evictUntil groups
 * spans by key, picks the candidate group whose largest F is smallest, and removes every cached
 * span under that group's keys, repeating until both limits hold.
 */
package app.media;

import app.measurement.p3_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeSet;

public final class LruCacheEvictor implements w1.f_2 {
    /**
     * The volatile limits and excluded key may be changed from another thread; evictUntil reads
     * them afresh on every pass.
     */
    public volatile int maxKeys;
    public volatile long maxBytes;
    public volatile String excludedKey;
    public final TreeSet spans;
    public long currentSize;
    public boolean evicting;

    public LruCacheEvictor(int maxKeys, long maxBytes) {
        this.maxKeys = maxKeys;
        this.maxBytes = maxBytes;
        b7.e_2 baseComparator = new b7.e_2(11);
        p3_2 comparator = new p3_2(3, baseComparator);
        p3_2 spanComparator = new p3_2(4, comparator);
        w1.j_2[] initialSpans = new w1.j_2[0];
        TreeSet treeSet = new TreeSet(spanComparator);
        uk.i_2.t0(initialSpans, treeSet);
        this.spans = treeSet;
    }

    @Override // w1.f_2
    public final void a(w1.v_2 cache, w1.w_2 span) {
        this.spans.add(span);
        this.currentSize += span.C;
        evictUntil(cache, 0L);
    }

    @Override // w1.f_2
    public final void b(w1.v_2 cache, w1.j_2 span) {
        jl.i_2.f("span", span);
        if (this.spans.remove(span)) {
            this.currentSize -= span.C;
        }
    }

    @Override // w1.f_2
    public final void c(w1.b_2 cache, String key, long length) {
        jl.i_2.f("cache", cache);
        jl.i_2.f("key", key);
        // A length of -1 is treated as 0, so the check then tests only the current size.
        if (length == -1) {
            length = 0;
        }
        evictUntil(cache, length);
    }

    @Override // w1.f_2
    public final void d(w1.v_2 cache, w1.w_2 oldSpan, w1.w_2 newSpan) {
        TreeSet treeSet = this.spans;
        treeSet.remove(oldSpan);
        treeSet.add(newSpan);
    }

    public final void evictUntil(w1.b_2 cache, long requiredBytes) {
        jl.i_2.f("cache", cache);
        // Guards against re-entry: a call made while a pass is running returns at once, and the
        // finally block clears the flag even when eviction throws.
        if (this.evicting) {
            return;
        }
        this.evicting = true;
        try {
            // Each pass rebuilds the groups from the current spans, so the loop ends only when the
            // limits hold or the set is empty.
            while (!this.spans.isEmpty()) {
                TreeSet treeSet = this.spans;
                LinkedHashMap groups = new LinkedHashMap();
                Iterator spanIterator = treeSet.iterator();
                while (spanIterator.hasNext()) {
                    Object span = spanIterator.next();
                    String key = ((w1.j_2) span).x;
                    jl.i_2.e("key", key);
                    // Separate video and audio streams of one YouTube item share a group.
                    if (go.t_2.X(key, "youtube:", false)) {
                        String withoutVideo = go.l.C0(key, ":video:", key);
                        key = go.l.C0(withoutVideo, ":audio:", withoutVideo);
                    }
                    Object group = groups.get(key);
                    if (group == null) {
                        group = new ArrayList();
                        groups.put(key, group);
                    }
                    ((List) group).add(span);
                }
                // Example: with maxKeys 3 and maxBytes 100, three groups and currentSize 80 pass
                // when requiredBytes is 20 but not when it is 30, since 110 exceeds 100.
                if (groups.size() <= this.maxKeys && this.currentSize + requiredBytes <= this.maxBytes) {
                    return;
                }
                LinkedHashMap candidates = new LinkedHashMap();
                Iterator groupIterator = groups.entrySet().iterator();
                while (groupIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) groupIterator.next();
                    // A group whose key fails this check against excludedKey is never chosen; if
                    // it is the only group, the fallback branch below runs instead.
                    if (!jl.i_2.b((String) entry.getKey(), this.excludedKey)) {
                        candidates.put(entry.getKey(), entry.getValue());
                    }
                }
                // Pick the group whose newest span has the smallest F value.
                Iterator candidateIterator = candidates.entrySet().iterator();
                Object oldest = null;
                // A single candidate is taken without scanning its spans; with more, each group's
                // largest F is computed and compared. A group is created only when a span is added
                // to it, so groups are never empty and the NoSuchElementException throws are not
                // reached.
                if (candidateIterator.hasNext()) {
                    oldest = candidateIterator.next();
                    if (candidateIterator.hasNext()) {
                        Iterable oldestSpans = (Iterable) ((Map.Entry) oldest).getValue();
                        Iterator oldestIterator = oldestSpans.iterator();
                        if (!oldestIterator.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        long oldestValue = ((w1.j_2) oldestIterator.next()).F;
                        while (oldestIterator.hasNext()) {
                            long value = ((w1.j_2) oldestIterator.next()).F;
                            if (oldestValue < value) {
                                oldestValue = value;
                            }
                        }
                        do {
                            Map.Entry candidate = (Map.Entry) candidateIterator.next();
                            Iterable candidateSpans = (Iterable) candidate.getValue();
                            Iterator candidateSpanIterator = candidateSpans.iterator();
                            if (!candidateSpanIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            long candidateValue = ((w1.j_2) candidateSpanIterator.next()).F;
                            while (candidateSpanIterator.hasNext()) {
                                long value = ((w1.j_2) candidateSpanIterator.next()).F;
                                if (candidateValue < value) {
                                    candidateValue = value;
                                }
                            }
                            // The comparison is strict, so on equal values the group met first in
                            // set order is kept. Example: largest F values of 50, 30 and 30 pick
                            // the second group.
                            if (oldestValue > candidateValue) {
                                oldest = candidate;
                                oldestValue = candidateValue;
                            }
                        } while (candidateIterator.hasNext());
                    }
                }
                Map.Entry oldestEntry = (Map.Entry) oldest;
                if (oldestEntry != null) {
                    Iterable<w1.j_2> groupSpans = (Iterable) oldestEntry.getValue();
                    ArrayList keys = new ArrayList(uk.m_2.O(groupSpans, 10));
                    for (w1.j_2 span : groupSpans) {
                        keys.add(span.x);
                    }
                    Iterator keyIterator = uk.k.b0(keys).iterator();
                    while (keyIterator.hasNext()) {
                        String spanKey = (String) keyIterator.next();
                        // cache is cast to w1.v_2, so evicting through c with any other w1.b_2
                        // throws ClassCastException.
                        w1.v_2 simpleCache = (w1.v_2) cache;
                        synchronized (simpleCache) {
                            synchronized (simpleCache) {
                                // Every span the cache returns for each of the group's keys is
                                // passed to l while the cache's monitor is held.
                                Iterator cachedIterator = simpleCache.h(spanKey).iterator();
                                while (cachedIterator.hasNext()) {
                                    simpleCache.l((w1.j_2) cachedIterator.next());
                                }
                            }
                        }
                    }
                } else {
                    // When no group is a candidate, only the first span in the set's order is
                    // passed to l, and the loop then checks the limits again.
                    w1.j_2 firstSpan = (w1.j_2) this.spans.first();
                    w1.v_2 simpleCache = (w1.v_2) cache;
                    synchronized (simpleCache) {
                        synchronized (simpleCache) {
                            simpleCache.l(firstSpan);
                        }
                    }
                }
            }
        } finally {
            this.evicting = false;
        }
    }
}
