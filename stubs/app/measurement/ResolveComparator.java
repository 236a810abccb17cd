// Stand-in for an obfuscated merged comparator class; kind 1 is Android's ResolveInfo.DisplayNameComparator (by label, collated).
package app.measurement;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Comparator;

public final class ResolveComparator implements Comparator<Object> {
    private final Comparator<ResolveInfo> delegate;

    public ResolveComparator(int kind, PackageManager packageManager) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown comparator kind " + kind);
        }
        this.delegate = new ResolveInfo.DisplayNameComparator(packageManager);
    }

    @Override
    public int compare(Object a, Object b) {
        return delegate.compare((ResolveInfo) a, (ResolveInfo) b);
    }
}
