/*
 * Immutable pairing of a diagnostic file with a stream name; equals compares both values, so two
 * parts with the same stream and file count as the same part in maps and sets.
 */
package app.diagnostics;

import jl.i_2;

import java.io.File;

public final class DiagnosticPart {
    public final String stream;
    public final File file;

    public DiagnosticPart(File file, String stream) {
        this.stream = stream;
        this.file = file;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiagnosticPart)) {
            return false;
        }
        DiagnosticPart diagnosticPart = (DiagnosticPart) other;
        return i_2.b(this.stream, diagnosticPart.stream) && i_2.b(this.file, diagnosticPart.file);
    }

    public final int hashCode() {
        // Combines both hashes, e.g. file hash 5 and stream hash 2 give 5 + 2 * 31 = 67.
        return this.file.hashCode() + (this.stream.hashCode() * 31);
    }

    public final String toString() {
        return "DiagnosticPart(stream=" + this.stream + ", file=" + this.file + ")";
    }
}
