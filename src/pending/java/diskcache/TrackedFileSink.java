/*
 * Wraps a file source so its first close decrements the Entry's openSourceCount under the
 * DiskCache lock. When the count reaches zero for a zombie entry, the entry is removed. Later
 * closes still reach super.close but never decrement again.
 */
package diskcache;

import ap.l0_2;
import java.io.IOException;
import pp.m_2;

public final class TrackedFileSink extends m_2 {

    public final DiskCache cache;

    public final Entry entry;

    public boolean closed;

    public TrackedFileSink(l0_2 source, DiskCache diskCache, Entry entry) {
        super(source);
        this.cache = diskCache;
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        if (!this.closed) {
            this.closed = true;
            DiskCache diskCache = this.cache;
            Entry entry = this.entry;
            synchronized (diskCache) {
                if (--entry.openSourceCount == 0 && entry.zombie) {
                    diskCache.removeEntry(entry);
                }
            }
        }
    }
}
