// Stand-in for R8-merged Kotlin thenBy comparators over cache spans: kind 3 then by key, kind 4 then by position.
package app.measurement;

import java.util.Comparator;

import androidx.media3.datasource.cache.CacheSpan;

public final class p3_2 implements Comparator {
    public final int kind;
    public final Comparator first;

    public p3_2(int kind, Comparator first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = first.compare(a, b);
        if (result != 0) {
            return result;
        }
        CacheSpan left = (CacheSpan) a;
        CacheSpan right = (CacheSpan) b;
        if (kind == 3) {
            return left.key.compareTo(right.key);
        }
        if (kind == 4) {
            return Long.compare(left.position, right.position);
        }
        throw new UnsupportedOperationException("comparator kind " + kind);
    }
}
