// Stand-in for an R8-merged Kotlin comparator lambda; kind 0 orders Cronet providers (the fallback provider last, otherwise the newest version first), kind 3 orders cache spans by lastTouchTimestamp.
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
        if (kind == 0) {
            z_2.Provider first = ((z_2) a).a;
            z_2.Provider second = ((z_2) b).a;
            if ("Fallback-Cronet-Provider".equals(first.getName())) {
                return 1;
            }
            if ("Fallback-Cronet-Provider".equals(second.getName())) {
                return -1;
            }
            return -compareVersions(first.getVersion(), second.getVersion());
        }
        if (kind == 3) {
            return Long.compare(((CacheSpan) a).lastTouchTimestamp, ((CacheSpan) b).lastTouchTimestamp);
        }
        throw new UnsupportedOperationException("comparator kind " + kind);
    }

    /** Dotted versions compared number by number; a missing version sorts lowest. */
    private static int compareVersions(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        String[] firstParts = first.split("\\.");
        String[] secondParts = second.split("\\.");
        for (int i = 0; i < firstParts.length && i < secondParts.length; i++) {
            int difference = Integer.parseInt(firstParts[i]) - Integer.parseInt(secondParts[i]);
            if (difference != 0) {
                return difference;
            }
        }
        return firstParts.length - secondParts.length;
    }
}
