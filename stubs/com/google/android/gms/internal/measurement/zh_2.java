// Stand-in for an R8-merged class under a Play services measurement name: the app's rotating diagnostics file store (directory, file count), androidx.webkit's WebMessageCompat (l = getData), Expo image's save options (y = compress quality), and expo-image-picker's CompressionImageExporter (module, quality 0..1).
package com.google.android.gms.internal.measurement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import androidx.webkit.WebMessageCompat;

public final class zh_2 implements export.ImageExporter {
    /** A file takes appends until it holds this many bytes; then a new file is started. */
    public static final long MAX_FILE_BYTES = 262_144L;

    public final File directory;
    public final int maxFiles;
    private long sequence;

    /** The web message this instance carries in its WebMessageCompat role. */
    public final WebMessageCompat message;

    /** The JPEG/WebP quality (0-100) a bitmap is compressed with, in the save-options role. */
    public final int y;

    public zh_2(File directory, int maxFiles) {
        this.directory = directory;
        this.maxFiles = maxFiles;
        this.message = null;
        this.y = 0;
    }

    /** The WebMessageCompat role: a message posted by a page. */
    public zh_2(WebMessageCompat message) {
        this.directory = null;
        this.maxFiles = 0;
        this.message = message;
        this.y = 0;
    }

    /** The WebMessageCompat role for an array-buffer payload. */
    public zh_2(byte[] arrayBuffer) {
        this(new WebMessageCompat(arrayBuffer));
    }

    /** The WebMessageCompat role for a string payload (kind 15 in the merged class). */
    public zh_2(int kind, String data) {
        this(new WebMessageCompat(data));
    }

    /** The save-options role: the quality a bitmap is compressed with. */
    public zh_2(int quality) {
        this.directory = null;
        this.maxFiles = 0;
        this.message = null;
        this.y = quality;
    }

    /** The picker's quality (0..1) in the CompressionImageExporter role. */
    private double exportQuality;

    /** The CompressionImageExporter role: re-compresses a picked image at quality (0..1). */
    public zh_2(Object module, double quality) {
        this((int) (quality * 100));
        this.exportQuality = quality;
    }

    @Override
    public export.ExportedImage exportAsync(android.net.Uri source, File output, android.content.ContentResolver contentResolver) throws IOException {
        return export.ImageExports.compress(source, output, contentResolver, exportQuality);
    }

    /** WebMessageCompat.getData */
    public String l() {
        return message.getData();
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
