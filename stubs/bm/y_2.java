// Stand-in for an R8-merged Kotlin comparator lambda; kind 3 orders cache spans by lastTouchTimestamp.
package bm;

import java.util.Comparator;

import androidx.media3.datasource.cache.CacheSpan;

public final class y_2 implements Comparator {
    public final int kind;

    public y_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 3) {
            return Long.compare(((CacheSpan) a).lastTouchTimestamp, ((CacheSpan) b).lastTouchTimestamp);
        }
        throw new UnsupportedOperationException("comparator kind " + kind);
    }
}
