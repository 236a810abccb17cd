/*
 * Immutable value pairing a string key with a file and a duration in milliseconds. Equality and
 * hashing cover all three fields, so two entries match only when key, file and duration all match.
 */
package app.media;

import jh.i_2;
import java.io.File;

public final class CacheEntry {
    public final String key;
    public final File file;
    public final long durationMs;

    /**
     * Both key and file are passed to i_2.f with their names before being stored, while durationMs
     * is stored as given with no range check.
     */
    public CacheEntry(String key, File file, long durationMs) {
        i_2.f("key", key);
        i_2.f("file", file);
        this.key = key;
        this.file = file;
        this.durationMs = durationMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        CacheEntry cacheEntry = (CacheEntry) obj;
        return i_2.b(this.key, cacheEntry.key) && i_2.b(this.file, cacheEntry.file) && this.durationMs == cacheEntry.durationMs;
    }

    public final int hashCode() {
        return Long.hashCode(this.durationMs) + ((this.file.hashCode() + (this.key.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Saved(key=" + this.key + ", file=" + this.file + ", durationMs=" + this.durationMs + ")";
    }
}
