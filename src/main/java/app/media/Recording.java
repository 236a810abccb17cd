/*
 * Holds recorded bytes with their duration in milliseconds as a value. The constructor takes
 * durationMs before bytes, the reverse of the field order. hashCode uses the array contents, and
 * toString prints every byte.
 */
package app.media;

import java.util.Arrays;

import jl.Intrinsics;

public final class Recording {
    public final byte[] bytes;
    public final long durationMs;

    public Recording(long durationMs, byte[] bytes) {
        this.bytes = bytes;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Recording)) {
            return false;
        }
        Recording other = (Recording) o;
        if (!Intrinsics.areEqual(bytes, other.bytes)) {
            return false;
        }
        return durationMs == other.durationMs;
    }

    @Override
    public final int hashCode() {
        int hash = Arrays.hashCode(bytes) * 31;
        return Long.hashCode(durationMs) + hash;
    }

    @Override
    public final String toString() {
        return "Recording(bytes=" + Arrays.toString(bytes) + ", durationMs=" + durationMs + ")";
    }
}
