/*
 * Runs the export as a suspendable block: invoke builds a fresh instance bound to the given
 * completion through create and runs invokeSuspend at once. The entry is inserted as pending,
 * filled from the file, then published by clearing the pending flag. Any failure after insertion
 * deletes the entry before rethrowing.
 */
package com.welrania.app.feature.learning;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.dispatch2.PathUtils;

import base.VoidResult;

import coroutines.LaunchScope;

import execution.Resumption;

import interop.CloseableUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function2;

import streams.StreamUtils;

import support.ResultUtils;

import suspension.SuspendBlock;

/**
 * Copies a file into Downloads/WelraNia through MediaStore and returns the entry as an
 * ExportedFile.
 */
public final class ExportToDownloadsCoroutine extends SuspendBlock
    implements Function2 {
  public final ContentResolver $resolver;
  public final File $file;
  public final String $mimeType;

  public ExportToDownloadsCoroutine(ContentResolver resolver, File file, String mimeType,
      Resumption completion) {
    super(2, completion);
    $resolver = resolver;
    $file = file;
    $mimeType = mimeType;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((ExportToDownloadsCoroutine) create((LaunchScope) scope, (Resumption) completion))
        .invokeSuspend(VoidResult.INSTANCE);
  }

  @Override
  public final Resumption create(Object value, Resumption completion) {
    File file = this.$file;
    String mimeType = this.$mimeType;
    // The scope argument is ignored; only the captured resolver, file and MIME type carry over.
    return new ExportToDownloadsCoroutine(this.$resolver, file, mimeType, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      // A failed resumption result is rethrown before any MediaStore work starts.
      ResultUtils.throwOnFailure(result);
      String directory = PathUtils.join(Environment.DIRECTORY_DOWNLOADS, "/WelraNia/");
      ContentValues values = new ContentValues();
      File file = this.$file;
      values.put("_display_name", file.getName());
      String mimeType = this.$mimeType;
      values.put("mime_type", mimeType);
      values.put("relative_path", directory);
      // The entry starts pending, so other apps don't see it until the copy completes.
      values.put("is_pending", Integer.valueOf(1));
      Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
      ContentResolver resolver = this.$resolver;
      Uri uri = resolver.insert(collection, values);
      if (uri == null) {
        throw new IllegalArgumentException("Required value was null.");
      }
      OutputStream stream;
      try {
        stream = resolver.openOutputStream(uri);
        if (stream == null) {
          throw new IllegalArgumentException("Required value was null.");
        }
      } catch (Exception e) {
        // Removes the inserted entry when no output stream can be opened.
        resolver.delete(uri, null, null);
        throw e;
      }
      // Any failure after the entry was inserted removes the half-written entry
      try {
        try {
          FileInputStream input = new FileInputStream(file);
          try {
            // Copies with an 8192-byte buffer; on failure each stream is closed with the error
            // attached before rethrowing.
            StreamUtils.copy(input, stream, 8192);
          } catch (Throwable e) {
            CloseableUtils.closeWithCause(input, e);
            throw e;
          }
          input.close();
        } catch (Throwable e) {
          CloseableUtils.closeWithCause(stream, e);
          throw e;
        }
        stream.close();
        values.clear();
        values.put("is_pending", Integer.valueOf(0));
        // Clearing is_pending publishes the entry, and anything but exactly one updated row counts
        // as failure.
        if (resolver.update(uri, values, null, null) != 1) {
          throw new IllegalStateException("Could not finish file export");
        }
        // Reads back the stored display name instead of reusing file.getName(), and the returned
        // path is built from it.
        Cursor cursor = this.$resolver.query(uri, new String[]{"_display_name"}, null, null, null);
        ExportedFile exported;
        try {
          if (cursor == null || !cursor.moveToFirst()) {
            throw new IllegalStateException("Could not read exported file");
          }
          String displayName = cursor.getString(0);
          String path = directory + displayName;
          String uriString = uri.toString();
          exported = new ExportedFile(path, uriString, displayName, mimeType);
        } catch (Throwable e) {
          CloseableUtils.closeWithCause(cursor, e);
          throw e;
        }
        cursor.close();
        return exported;
      } catch (Exception e) {
        resolver.delete(uri, null, null);
        throw e;
      }
    } catch (Throwable thrown) {
      // Rethrows every throwable unchanged, checked ones included.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
