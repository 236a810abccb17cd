/*
 * Pairs a StoredRecord with a jsonBytes count as one value. equals requires both parts to match,
 * and hashCode multiplies the record's hash by 31 and adds the hash of jsonBytes.
 */
package app.storage;

public final class RecordHead {
    public final StoredRecord record;
    public final long jsonBytes;

    public RecordHead(StoredRecord record, long jsonBytes) {
        this.record = record;
        this.jsonBytes = jsonBytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecordHead)) {
            return false;
        } else {
            RecordHead head = (RecordHead) other;
            if (!jl.Intrinsics.areEqual(record, head.record)) {
                return false;
            } else {
                return jsonBytes == head.jsonBytes;
            }
        }
    }

    /**
     * record must be non-null here, because its hashCode is called directly.
     */
    @Override
    public final int hashCode() {
        int result = this.record.hashCode() * 31;
        return Long.hashCode(this.jsonBytes) + result;
    }

    @Override
    public final String toString() {
        return "RecordHead(record=" + this.record + ", jsonBytes=" + this.jsonBytes + ")";
    }
}
