/*
 * Immutable value record of a stored recording: its key, the file holding it and its length in
 * milliseconds. Equality and hashing use all three fields, so two records match only when key,
 * file and duration all agree.
 */
package app.media;

import java.io.File;

import app.format.SqlBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class SavedRecording {
    public final String key;
    public final File file;
    public final long durationMs;

    public SavedRecording(String key, File file, long durationMs) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(file, "file");
        this.key = key;
        this.file = file;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavedRecording)) {
            return false;
        }
        SavedRecording saved = (SavedRecording) other;
        if (!Intrinsics.areEqual(this.key, saved.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, saved.file)) {
            return false;
        }
        return this.durationMs == saved.durationMs;
    }

    @Override
    public final int hashCode() {
        // Computes (key × 31 + file) × 31 + duration, the same three fields equals compares, so
        // equal records always hash equal.
        int keyHash = this.key.hashCode() * 31;
        int fileHash = (this.file.hashCode() + keyHash) * 31;
        return Long.hashCode(this.durationMs) + fileHash;
    }

    @Override
    public final String toString() {
        // Builds "Saved(key=…, file=…, durationMs=" and passes it with the duration and closing
        // parenthesis to SqlBuilder.finish to produce the text.
        return SqlBuilder.finish(new StringBuilder("Saved(key=").append(this.key).append(", file=").append(this.file).append(", durationMs="), this.durationMs, ")");
    }
}
