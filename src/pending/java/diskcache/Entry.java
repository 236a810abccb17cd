/*
 * Tracks one DiskCache entry. That covers its key, two value slots each with a clean file and a
 * .tmp dirty file in the cache directory, readable and zombie flags, the current editor, a count
 * of open sources and a sequence number. snapshot() opens a source for each clean file and wraps
 * them in a Snapshot under the entry's key and sequence number. It returns null when the entry is
 * unreadable, busy on a non-civilized file system, or missing a clean file.
 */
package diskcache;

import app.measurement.x0_2;
import ap.l0_2;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import pp.z_2;

public final class Entry {

    public final DiskCache cache;

    public final String key;

    public final long[] lengths;

    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;

    public boolean readable;

    public boolean zombie;

    public x0_2 currentEditor;

    public int openSourceCount;

    public long sequenceNumber;

    public Entry(DiskCache diskCache, String key) {
        jl.i_2.f("key", key);
        this.cache = diskCache;
        this.key = key;
        diskCache.getClass();
        // Every per-slot structure has exactly two slots, indexed 0 and 1.
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList();
        this.dirtyFiles = new ArrayList();
        StringBuilder builder = new StringBuilder(key);
        builder.append('.');
        // The length after "key." is kept so each pass resets to it. For key abc this yields
        // abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        int length = builder.length();
        for (int i = 0; i < 2; i++) {
            builder.append(i);
            this.cleanFiles.add(new File(this.cache.directory, builder.toString()));
            builder.append(".tmp");
            this.dirtyFiles.add(new File(this.cache.directory, builder.toString()));
            builder.setLength(length);
        }
    }

    public final Snapshot snapshot() {
        byte[] emptyBytes = bp.b_2.a;
        if (this.readable) {
            DiskCache diskCache = this.cache;
            // && binds first, so a civilized file system always allows reading. Otherwise the
            // entry needs no editor and must not be a zombie.
            if (diskCache.civilizedFileSystem || this.currentEditor == null && !this.zombie) {
                ArrayList arrayList = new ArrayList();
                long[] lengthsCopy = (long[]) this.lengths.clone();
                try {
                    for (int i = 0; i < 2; i++) {
                        File file = (File) this.cleanFiles.get(i);
                        jl.i_2.f("file", file);
                        l0_2 fileSource = pp.b_2.i(file);
                        Object source = fileSource;
                        // Each source is wrapped and counted, so a zombie entry is removed only
                        // when its last source closes.
                        if (!diskCache.civilizedFileSystem) {
                            this.openSourceCount++;
                            source = new TrackedFileSink(fileSource, diskCache, this);
                        }
                        arrayList.add(source);
                    }
                    return new Snapshot(diskCache, this.key, this.sequenceNumber, arrayList, lengthsCopy);
                } catch (Exception e) {
                    // The callee throws FileNotFoundException without declaring it.
                    if (!(e instanceof FileNotFoundException)) {
                        throw e;
                    }
                    // A missing clean file passes every source opened so far to bp.b_2.d and
                    // removes the entry, ignoring an IOException from removal. The method then
                    // returns null.
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        bp.b_2.d((z_2) it.next());
                    }
                    try {
                        diskCache.removeEntry(this);
                    } catch (Exception removeError) {
                        if (!(removeError instanceof IOException)) {
                            throw removeError;
                        }
                    }
                }
            }
        }
        return null;
    }
}
