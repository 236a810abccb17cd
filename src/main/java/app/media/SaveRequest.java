/*
 * Carries an id, a segment id and a text as a value whose equality compares all three strings.
 */
package app.media;

import jl.Intrinsics;

public final class SaveRequest {
    public final String id;
    public final String segmentId;
    public final String text;

    public SaveRequest(String id, String segmentId, String text) {
        this.id = id;
        this.segmentId = segmentId;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaveRequest)) {
            return false;
        }
        SaveRequest other = (SaveRequest) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(segmentId, other.segmentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on id and text, so both must be non-null before an instance is
        // hashed; segmentId goes through oe.b1_2.f instead.
        int hash = oe.b1_2.f(id.hashCode() * 31, 31, segmentId);
        return text.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return x5.a_2.b(d4.p0_2.j("SaveRequest(id=", id, ", segmentId=", segmentId, ", text="), text, ")");
    }
}
