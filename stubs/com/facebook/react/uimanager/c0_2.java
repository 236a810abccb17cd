// Stand-in for an R8-merged class under a React Native name: Assertions (e = assertCondition) and the app's diagnostics archive writer (N).
package com.facebook.react.uimanager;

import app.diagnostics.DiagnosticPart;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class c0_2 {
    /** Largest diagnostics archive the export hands out. */
    public static final long MAX_ARCHIVE_BYTES = 8L * 1024 * 1024;

    private c0_2() {
    }

    /** assertCondition(condition, message) */
    public static void e(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    /**
     * Writes archive with metadata.json (the metadata's JSON text) and every part from index skip
     * on (parts are oldest first, so the oldest are left out). Returns false, leaving no archive,
     * when the result is larger than MAX_ARCHIVE_BYTES.
     */
    public static boolean N(File archive, List<DiagnosticPart> parts, Object metadata, int skip) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(archive)))) {
            zip.putNextEntry(new ZipEntry("metadata.json"));
            zip.write(metadata.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            for (int i = skip; i < parts.size(); i++) {
                DiagnosticPart part = parts.get(i);
                zip.putNextEntry(new ZipEntry(part.stream + "/" + part.file.getName() + ".log"));
                Files.copy(part.file.toPath(), zip);
                zip.closeEntry();
            }
        }
        if (archive.length() > MAX_ARCHIVE_BYTES) {
            archive.delete();
            return false;
        }
        return true;
    }
}
