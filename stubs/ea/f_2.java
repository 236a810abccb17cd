// Stand-in for R8-merged Kotlin thenBy comparators over cache spans: kind 1 then by key, kind 2 then by position.
package ea;

import java.util.Comparator;

import androidx.media3.datasource.cache.CacheSpan;

public final class f_2 implements Comparator {
    public final int kind;
    public final Comparator first;

    public f_2(int kind, Comparator first) {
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
        if (kind == 1) {
            return left.key.compareTo(right.key);
        }
        if (kind == 2) {
            return Long.compare(left.position, right.position);
        }
        throw new UnsupportedOperationException("comparator kind " + kind);
    }
}
