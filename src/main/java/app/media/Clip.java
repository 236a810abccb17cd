/*
 * Holds one queued audio clip: its data object, an optional file and a duration, compared and
 * hashed by all three fields. The session reads the data for text, section, offset and duration
 * values, and PlayerListener deletes the file once the clip leaves the queue.
 */
package app.media;

import java.io.File;

import jl.Intrinsics;

public final class Clip {
    public final xo.k data;
    public final File file;
    /**
     * Added to the session's lyrics offset when MediaSessionCallback works out the length of the
     * current entry.
     */
    public final long duration;

    public Clip(xo.k data, File file, long duration) {
        Intrinsics.f("data", data);
        this.data = data;
        this.file = file;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Clip)) {
            return false;
        }
        Clip other = (Clip) o;
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(file, other.file)) {
            return false;
        }
        return duration == other.duration;
    }

    @Override
    public final int hashCode() {
        int dataHash = data.hashCode() * 31;
        // A null file contributes 0 to the hash.
        int fileHash = ((file == null ? 0 : file.hashCode()) + dataHash) * 31;
        return Long.hashCode(duration) + fileHash;
    }

    @Override
    public final String toString() {
        return a0.a_2.o(new StringBuilder("Clip(data=").append(data).append(", file=").append(file)
                .append(", duration="), duration, ")");
    }
}
