/*
 * Copies a local file into the shared Downloads collection under a Quillora subfolder and returns
 * an ExportedFile with its relative path, content URI, final display name and MIME type. The
 * coroutine machinery calls k, which builds a fresh instance through m and runs p. All the work
 * happens in p: it inserts a MediaStore row marked pending, writes the bytes, publishes the row by
 * clearing the flag, then reads back the stored name. Any Exception after the insert deletes the
 * row, so a half-written entry is not left behind.
 */
package com.welrania.app.feature.learning;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function2;

// Saves a file into a Downloads subfolder through MediaStore.
public final class DownloadSaver extends zk.i_2 implements Function2 {
    public final ContentResolver contentResolver;

    public final File file;

    public final String mimeType;

    public DownloadSaver(ContentResolver contentResolver, File file, String mimeType, xk.c_2 completion) {
        super(2, completion);
        this.contentResolver = contentResolver;
        this.file = file;
        this.mimeType = mimeType;
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((DownloadSaver) m((jo.y_2) scope, (xk.c_2) completion)).p(tk.y_2.a);
    }

    @Override
    public final xk.c_2 m(Object value, xk.c_2 completion) {
        return new DownloadSaver(this.contentResolver, this.file, this.mimeType, completion);
    }

    @Override
    public final Object p(Object result) {
        try {
            yk.a_2 suspended = yk.a_2.COROUTINE_SUSPENDED;
            g.f_2.C(result);
            // DIRECTORY_DOWNLOADS is "Download", so the relative path is "Download/Quillora/".
            String relativePath = Environment.DIRECTORY_DOWNLOADS + "/Quillora/";
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", this.file.getName());
            contentValues.put("mime_type", this.mimeType);
            contentValues.put("relative_path", relativePath);
            // Keeps the new entry marked pending while its bytes are written. The flag is set to 0
            // only after both streams are closed.
            contentValues.put("is_pending", 1);
            Uri insert = this.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
            // Thrown before the cleanup try block is entered, because there is no row to delete
            // yet.
            if (insert == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            ContentResolver resolver = this.contentResolver;
            try {
                OutputStream outputStream = resolver.openOutputStream(insert);
                if (outputStream == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Both streams are closed even when copying fails; the export row is removed on failure.
                try {
                    FileInputStream inputStream = new FileInputStream(this.file);
                    try {
                        u8.a_2.g(inputStream, outputStream, 8192);
                    } catch (Throwable copyError) {
                        w4.a_2.k(inputStream, copyError);
                        throw copyError;
                    }
                    inputStream.close();
                } catch (Throwable streamError) {
                    w4.a_2.k(outputStream, streamError);
                    throw streamError;
                }
                outputStream.close();
                contentValues.clear();
                contentValues.put("is_pending", 0);
                // Publishing must touch exactly one row. Any other count throws, and the catch
                // below deletes the row.
                if (resolver.update(insert, contentValues, null, null) != 1) {
                    throw new IllegalStateException("Could not finish file export");
                }
                // The name is read back because MediaStore may store a different display name than
                // requested, for example when a file of that name already exists.
                Cursor query = this.contentResolver.query(insert, new String[]{"_display_name"}, null, null, null);
                ExportedFile exported;
                try {
                    if (query == null || !query.moveToFirst()) {
                        throw new IllegalStateException("Could not read exported file");
                    }
                    String string = query.getString(0);
                    // For a stored name "notes.pdf" the path is "Download/Quillora/notes.pdf".
                    String path = relativePath + string;
                    String uriString = insert.toString();
                    jl.i_2.e("toString(...)", uriString);
                    jl.i_2.c(string);
                    exported = new ExportedFile(path, uriString, string, this.mimeType);
                } catch (Throwable cursorError) {
                    w4.a_2.k(query, cursorError);
                    throw cursorError;
                }
                query.close();
                return exported;
            } catch (Exception exc) {
                resolver.delete(insert, null, null);
                throw exc;
            }
        } catch (Throwable undeclared) {
            // Checked throwables leave p unchanged through rethrow, because p cannot declare them.
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable be thrown without a throws clause. This method
     * never returns; the return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
