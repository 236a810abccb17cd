/*
 * Immutable size entry that pairs a key and an id with two longs, updated and bytes. equals,
 * hashCode and toString all cover the same four fields.
 */
package app.storage;

import future.ConstantsMap;
import jl.Intrinsics;
import d4.StringUtils;

public final class RecordSize {

    public final String key;

    public final String id;

    public final long updated;

    public final long bytes;

    public RecordSize(String key, String id, long updated, long bytes) {
        Intrinsics.f("key", key);
        Intrinsics.f("id", id);
        this.key = key;
        this.id = id;
        this.updated = updated;
        this.bytes = bytes;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordSize)) {
            return false;
        }
        RecordSize recordSize = (RecordSize) other;
        // The strings compare with Intrinsics.areEqual and the longs with ==, so entries that
        // differ only in updated are unequal.
        return Intrinsics.areEqual(this.key, recordSize.key) && Intrinsics.areEqual(this.id, recordSize.id) && this.updated == recordSize.updated && this.bytes == recordSize.bytes;
    }

    public final int hashCode() {
        // Starts from key's hash times 31, folds in id and then updated, and adds bytes'
        // Long.hashCode last without a further multiply.
        return Long.hashCode(this.bytes) + StringUtils.addLongHash(this.updated, ConstantsMap.addHash(this.key.hashCode() * 31, 31, this.id), 31);
    }

    public final String toString() {
        StringBuilder builder = StringUtils.builderOf("RecordSize(key=", this.key, ", id=", this.id, ", updated=");
        builder.append(this.updated);
        builder.append(", bytes=");
        builder.append(this.bytes);
        builder.append(")");
        return builder.toString();
    }
}
