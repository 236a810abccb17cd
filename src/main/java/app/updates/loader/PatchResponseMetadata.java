/*
 * Holds a patch response's status code, an optional expoBaseUpdateId and the hasImBsdiff flag,
 * with equality over all three fields.
 */
package app.updates.loader;

import future.b1_2;

public final class PatchResponseMetadata {
    public final boolean hasImBsdiff;
    public final String expoBaseUpdateId;
    public final int statusCode;

    /**
     * Arguments come as id, status, flag, while equals and toString use flag, status, id, so
     * positional callers must follow this constructor order.
     */
    public PatchResponseMetadata(String expoBaseUpdateId, int statusCode, boolean hasImBsdiff) {
        this.hasImBsdiff = hasImBsdiff;
        this.statusCode = statusCode;
        this.expoBaseUpdateId = expoBaseUpdateId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PatchResponseMetadata)) {
                return false;
            }
            PatchResponseMetadata patchResponseMetadata = (PatchResponseMetadata) obj;
            if (this.hasImBsdiff != patchResponseMetadata.hasImBsdiff || this.statusCode != patchResponseMetadata.statusCode || !jl.i_2.b(this.expoBaseUpdateId, patchResponseMetadata.expoBaseUpdateId)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        int e = b1_2.e(this.statusCode, Boolean.hashCode(this.hasImBsdiff) * 31, 31);
        String baseUpdateId = this.expoBaseUpdateId;
        // A null expoBaseUpdateId adds 0, so metadata without a base update id still hashes
        // without error.
        return e + (baseUpdateId == null ? 0 : baseUpdateId.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PatchResponseMetadata(hasImBsdiff=");
        sb.append(this.hasImBsdiff);
        sb.append(", statusCode=");
        sb.append(this.statusCode);
        sb.append(", expoBaseUpdateId=");
        return x5.a_2.b(sb, this.expoBaseUpdateId, ")");
    }
}
