/*
 * Groups the key, sequence number and opened value sources for one cache entry. close passes each
 * source to bp.b_2.d in list order, so the caller owns closing them.
 */
package diskcache;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import pp.z_2;

public final class Snapshot implements Closeable {

    public final DiskCache cache;

    public final String key;

    public final long sequenceNumber;

    public final ArrayList sources;

    public Snapshot(DiskCache diskCache, String key, long sequenceNumber, ArrayList arrayList, long[] lengths) {
        jl.i_2.f("key", key);
        jl.i_2.f("lengths", lengths);
        this.cache = diskCache;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.sources = arrayList;
    }

    @Override
    public final void close() {
        Iterator it = this.sources.iterator();
        while (it.hasNext()) {
            bp.b_2.d((z_2) it.next());
        }
    }
}
