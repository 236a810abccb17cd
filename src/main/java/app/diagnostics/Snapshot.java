/*
 * Diagnostic entry pairing a target file with a result; it equals another entry only when both
 * values match.
 */
package app.diagnostics;

import jo.q_2;

import java.io.File;

public final class Snapshot implements DiagnosticEntry {
    public final File target;
    public final q_2 result;

    public Snapshot(File target, q_2 result) {
        this.target = target;
        this.result = result;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Snapshot) && this.target.equals(((Snapshot) other).target) && this.result.equals(((Snapshot) other).result);
        }
        return true;
    }

    public final int hashCode() {
        // E.g. target hash 2 and result hash 3 give 3 + 2 * 31 = 65.
        return this.result.hashCode() + (this.target.hashCode() * 31);
    }

    public final String toString() {
        return "Snapshot(target=" + this.target + ", result=" + this.result + ")";
    }
}
