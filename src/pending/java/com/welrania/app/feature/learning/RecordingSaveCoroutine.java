/*
 * Combines five suspend blocks in one SuspendLambda. kind picks the block, and arg, first, second
 * and third hold its inputs. invoke builds a fresh copy through create and runs invokeSuspend once
 * with Unit. Only kinds 1 and 2 return their block's result; the rest return Unit. Kind 0 saves a
 * session and appends a parsed JSON element to a list. Kind 1 copies a file to a content uri and
 * returns an ExportResult. Kind 2 writes a recording to a WAV file. Kind 3 runs a callback and
 * then releases a semaphore. Kind 4 saves an updates entry and resumes a waiting continuation.
 */
package com.welrania.app.feature.learning;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;
import expo.modules.updates.db.UpdatesDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import app.events.Payload;
import app.media.Recording;
import app.media.RecordingManager;
import app.storage.Session;
import app.updates.UpdatesMetadata;
import app.updates.UpdatesStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.serialization.json.Json;

public final class RecordingSaveCoroutine extends SuspendLambda implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Not final because kind 0 gets its JSON string here from create, after construction. The other
    * kinds keep their main collaborator here: a resolver, manager, callback or store.
    */
   public Object arg;

   /**
    * Kind 0 constructor. arg stays null until create copies the incoming string into it.
    */
   public RecordingSaveCoroutine(AppModule module, Session session, List list, Continuation completion) {
      super(2, completion);
      kind = 0;
      first = module;
      second = session;
      third = list;
   }

   /**
    * Kind 2 constructor. The name goes into first and the session into second, the order that
    * create and invokeSuspend read them in.
    */
   public RecordingSaveCoroutine(RecordingManager manager, Session session, String name, Recording recording, Continuation completion) {
      super(2, completion);
      kind = 2;
      arg = manager;
      second = session;
      first = name;
      third = recording;
   }

   /**
    * General constructor that create uses for kinds 1, 3 and 4, with the kind passed last.
    */
   public RecordingSaveCoroutine(Object arg, Object first, Object second, Object third, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.arg = arg;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      switch (this.kind) {
         case 0: {
            // Kind 0 takes a String as its first argument rather than a CoroutineScope; create
            // stores it in arg.
            RecordingSaveCoroutine coroutine = (RecordingSaveCoroutine) create((String) value, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         case 1:
            return ((RecordingSaveCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((RecordingSaveCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         case 3: {
            RecordingSaveCoroutine coroutine = (RecordingSaveCoroutine) create((CoroutineScope) value, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         default: {
            RecordingSaveCoroutine coroutine = (RecordingSaveCoroutine) create((CoroutineScope) value, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (kind) {
         case 0: {
            RecordingSaveCoroutine coroutine = new RecordingSaveCoroutine((AppModule) first, (Session) second, (List) third, completion);
            coroutine.arg = value;
            return coroutine;
         }
         case 1:
            // For kinds 1–4 the value argument is unused, and the copy carries all four stored
            // inputs over unchanged.
            return new RecordingSaveCoroutine((ContentResolver) this.arg, (Uri) first, (String) second, (File) third, completion, 1);
         case 2:
            return new RecordingSaveCoroutine((RecordingManager) this.arg, (Session) second, (String) first, (Recording) third, completion);
         case 3:
            return new RecordingSaveCoroutine((Function2) this.arg, (Payload) first, (Payload) second, (Semaphore) third, completion, 3);
         default:
            return new RecordingSaveCoroutine((UpdatesStore) this.arg, (String) first, (String) second, (CancellableContinuation) third, completion, 4);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         Unit unit = Unit.INSTANCE;
         switch (kind) {
            case 0: {
               // The session is saved before the JSON is parsed. Malformed JSON therefore still
               // leaves the session saved, but adds nothing to the list.
               String value = (String) arg;
               ResultKt.throwOnFailure(result);
               ((AppModule) first).graph.sessionStore.save((Session) second);
               ((List) third).add(Json.Default.parseToJsonElement(value));
               return unit;
            }
            case 1: {
               File file = (File) third;
               ResultKt.throwOnFailure(result);
               ContentResolver resolver = (ContentResolver) arg;
               Uri uri = (Uri) first;
               OutputStream output = resolver.openOutputStream(uri);
               // openOutputStream can return null; in that case the block fails before anything is
               // copied.
               if (output == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }
               // Copies the file into the target uri, closing both streams like Kotlin's use {}.
               try {
                  FileInputStream input = new FileInputStream(file);
                  try {
                     // Copies in 8 KiB chunks until the input is exhausted.
                     ByteStreamsKt.copyTo(input, output, 8192);
                  } catch (Throwable e) {
                     CloseableKt.closeFinally(input, e);
                     throw e;
                  }
                  input.close();
               } catch (Throwable e) {
                  CloseableKt.closeFinally(output, e);
                  throw e;
               }
               output.close();
               // Asks the provider for the display name. With no cursor or no row, it falls back
               // to the local file name, such as take1.wav.
               Cursor cursor = resolver.query(uri, new String[]{"_display_name"}, null, null, null);
               String displayName;
               try {
                  if (cursor != null && cursor.moveToFirst()) {
                     displayName = cursor.getString(0);
                  } else {
                     displayName = file.getName();
                  }
               } catch (Throwable e) {
                  CloseableKt.closeFinally(cursor, e);
                  throw e;
               }
               // Closes the cursor on the normal path. Kotlin's closeFinally does nothing when the
               // cursor is null.
               CloseableKt.closeFinally(cursor, null);
               // Both uri fields of the result get the same string, and the mime type comes from
               // second.
               String uriString = uri.toString();
               String contentUri = uri.toString();
               Objects.requireNonNull(displayName);
               String mimeType = (String) second;
               return new ExportResult(uriString, contentUri, displayName, mimeType);
            }
            case 2: {
               ResultKt.throwOnFailure(result);
               File filesDir = ((RecordingManager) arg).storage.context.getFilesDir();
               // Builds the path under the app files directory; session 42 and name take1 give
               // recordings/42/take1.wav.
               String path = "recordings/" + ((Session) second).id + "/" + (String) first + ".wav";
               File file = new File(filesDir, path);
               Recording recording = (Recording) third;
               File parentFile = file.getParentFile();
               // Creates the session folder first so that writeBytes has a directory to write
               // into. writeBytes replaces any existing file of that name.
               parentFile.mkdirs();
               FilesKt.writeBytes(file, recording.data);
               return file;
            }
            case 3: {
               Semaphore semaphore = (Semaphore) third;
               ResultKt.throwOnFailure(result);
               // The permit is released even when the callback throws, so a failing callback
               // cannot keep the semaphore held.
               try {
                  ((Function2) arg).invoke((Payload) first, (Payload) second);
               } finally {
                  semaphore.release();
               }
               return unit;
            }
            default: {
               CancellableContinuation continuation = (CancellableContinuation) third;
               ResultKt.throwOnFailure(result);
               // The waiting continuation is resumed with Unit on success or with a failure
               // otherwise, so this block returns Unit either way. A CodedException passes through
               // as it is, any other exception is wrapped in UnexpectedException, and cancellation
               // propagates.
               try {
                  UpdatesStore store = (UpdatesStore) arg;
                  UpdatesMetadata.saveEntry((UpdatesDatabase) store.databaseHolder.database, store.settings, (String) first, (String) second);
                  continuation.resumeWith(unit);
               } catch (CancellationException e) {
                  throw e;
               } catch (Exception e) {
                  continuation.resumeWith(ResultKt.createFailure(e instanceof CodedException ? (CodedException) e : new UnexpectedException(e)));
               }
               return unit;
            }
         }
      } catch (Throwable undeclared) {
         // Any Throwable from the blocks, including checked IOExceptions from the streams, leaves
         // unchanged through sneakyThrow.
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at runtime, so this simply throws thrown. The return type lets callers write
      // throw sneakyThrow(...).
      throw (T) thrown;
   }
}
