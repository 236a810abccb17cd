/*
 * Carries the update found after a successful load, which may be null, and the
 * didRollBackToEmbedded flag, with equals, hashCode and toString over both.
 */
package app.updates.loader;

public final class ProcessSuccessLoaderResult {
    public final xj.d_2 availableUpdate;
    public final boolean didRollBackToEmbedded;

    public ProcessSuccessLoaderResult(xj.d_2 availableUpdate, boolean didRollBackToEmbedded) {
        this.availableUpdate = availableUpdate;
        this.didRollBackToEmbedded = didRollBackToEmbedded;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ProcessSuccessLoaderResult)) {
                return false;
            }
            ProcessSuccessLoaderResult processSuccessLoaderResult = (ProcessSuccessLoaderResult) obj;
            if (!jl.i_2.b(this.availableUpdate, processSuccessLoaderResult.availableUpdate) || this.didRollBackToEmbedded != processSuccessLoaderResult.didRollBackToEmbedded) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        xj.d_2 update = this.availableUpdate;
        // A null availableUpdate contributes 0, so a null update hashes to 0 * 31 + 1237 = 1237
        // when the flag is false and to 1231 when it is true.
        return Boolean.hashCode(this.didRollBackToEmbedded) + ((update == null ? 0 : update.hashCode()) * 31);
    }

    public final String toString() {
        // String concatenation prints a null update as null rather than throwing.
        return "ProcessSuccessLoaderResult(availableUpdate=" + this.availableUpdate + ", didRollBackToEmbedded=" + this.didRollBackToEmbedded + ")";
    }
}
