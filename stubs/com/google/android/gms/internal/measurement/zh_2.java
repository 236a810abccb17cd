// Stand-in for an R8-merged class under a Play services measurement name; here the app's rotating diagnostics file store (directory, file count).
package com.google.android.gms.internal.measurement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class zh_2 {
    /** A file takes appends until it holds this many bytes; then a new file is started. */
    public static final long MAX_FILE_BYTES = 262_144L;

    public final File directory;
    public final int maxFiles;
    private long sequence;

    public zh_2(File directory, int maxFiles) {
        this.directory = directory;
        this.maxFiles = maxFiles;
    }

    /** Appends text to the newest file (or a new one when it is full), then drops the oldest files past maxFiles. */
    public synchronized void h(String text) {
        directory.mkdirs();
        List<File> files = p();
        File target = files.isEmpty() ? null : files.get(files.size() - 1);
        if (target == null || target.length() >= MAX_FILE_BYTES) {
            target = new File(directory, System.currentTimeMillis() + "-" + (sequence++) + ".log");
        }
        try (FileOutputStream out = new FileOutputStream(target, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + target, e);
        }
        files = p();
        for (int i = 0; i < files.size() - maxFiles; i++) {
            files.get(i).delete();
        }
    }

    /** The store's files, oldest first. */
    public synchronized List<File> p() {
        File[] found = directory.listFiles(File::isFile);
        if (found == null) {
            return new ArrayList<>();
        }
        List<File> files = new ArrayList<>(Arrays.asList(found));
        files.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
        return files;
    }
}
