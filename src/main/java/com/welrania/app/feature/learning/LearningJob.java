/*
 * Runs one of six task bodies chosen by kind. Kind 0 passes a session to a graph member and
 * appends processed text to a list. Kind 1 copies a local file into a content URI and describes
 * the result. Kind 2 reads subtitle rows from an imported video through a native reader. Kind 3
 * writes recording bytes to a wav file. Kind 4 calls an UpdatesDatabase helper and reports the
 * outcome to a deferred, and any other kind invokes a two-argument function and then releases a
 * lock. The four Object slots hold each body's inputs and are cast per kind. invoke calls m to
 * build a fresh instance bound to the given continuation, then calls p on it to run the selected
 * body.
 */
package com.welrania.app.feature.learning;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.welrania.app.core.playback.ImportedSubtitleReader;

import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;
import expo.modules.updates.db.UpdatesDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import xk.c_2;

/**
 * Several coroutine bodies merged into one class; {@link #kind} selects which one runs.
 */
public final class LearningJob extends zk.i_2 implements Function2 {
    /**
     * Selects the branch in invoke, m and p; values 0 to 4 have their own branches, and every
     * other value runs the final function-and-lock branch.
     */
    public final int kind;

    /**
     * Not final because m assigns it after construction for kinds 0 and 2, storing the invoke
     * argument (the text or the coroutine scope).
     */
    public Object subject;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Fills all four slots directly; m uses it for kinds 1, 4 and the default branch.
     */
    public LearningJob(Object subject, Object primary, Object secondary, Object tertiary, c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.subject = subject;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                LearningJob learningJob = (LearningJob) m((String) obj, (c_2) obj2);
                tk.y_2 unit = tk.y_2.a;
                learningJob.p(unit);
                return unit;
            }
            case 1:
                return ((LearningJob) m((jo.y_2) obj, (c_2) obj2)).p(tk.y_2.a);
            case 2:
                return ((LearningJob) m((jo.y_2) obj, (c_2) obj2)).p(tk.y_2.a);
            case 3:
                return ((LearningJob) m((jo.y_2) obj, (c_2) obj2)).p(tk.y_2.a);
            case 4: {
                LearningJob learningJob = (LearningJob) m((jo.y_2) obj, (c_2) obj2);
                tk.y_2 unit = tk.y_2.a;
                learningJob.p(unit);
                return unit;
            }
            default: {
                LearningJob learningJob = (LearningJob) m((jo.y_2) obj, (c_2) obj2);
                tk.y_2 unit = tk.y_2.a;
                learningJob.p(unit);
                return unit;
            }
        }
    }

    @Override
    public final c_2 m(Object obj, c_2 continuation) {
        switch (this.kind) {
            case 0:
                LearningJob learningJob = new LearningJob((AppModule) this.primary, (app.storage.Session) this.secondary, (List) this.tertiary, continuation, 0);
                learningJob.subject = obj;
                return learningJob;
            case 1:
                return new LearningJob((ContentResolver) this.subject, (Uri) this.primary, (String) this.secondary, (File) this.tertiary, continuation, 1);
            case 2:
                LearningJob learningJob2 = new LearningJob((Context) this.primary, (String) this.secondary, (int[]) this.tertiary, continuation, 2);
                learningJob2.subject = obj;
                return learningJob2;
            case 3:
                return new LearningJob((app.media.RecordingController) this.subject, (app.storage.Session) this.secondary, (String) this.primary, (app.media.Recording) this.tertiary, continuation);
            case 4:
                return new LearningJob((tj.c_2) this.subject, (String) this.primary, (String) this.secondary, (jo.k) this.tertiary, continuation, 4);
            default:
                return new LearningJob((Function2) this.subject, (ai.f_2) this.primary, (ai.f_2) this.secondary, (ro.e_2) this.tertiary, continuation, 5);
        }
    }

    @Override
    public final Object p(Object obj) {
        yk.a_2 coroutineSingletons = yk.a_2.COROUTINE_SUSPENDED;
        tk.y_2 unit = tk.y_2.a;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // The outer catch sends every throwable, checked ones such as I/O errors included, through
        // sneakyThrow, so p needs no throws clause.
        try {
            switch (this.kind) {
                case 0:
                    // The list in tertiary is changed in place, so the caller that supplied it
                    // sees the appended entry after this body returns.
                    String text = (String) this.subject;
                    g.f_2.C(obj);
                    ((AppModule) primary).graph.b.a((app.storage.Session) secondary);
                    ((List) tertiary).add(mf.v_2.a.b(text));
                    return unit;
                case 1:
                    File file = (File) tertiary;
                    g.f_2.C(obj);
                    ContentResolver contentResolver = (ContentResolver) this.subject;
                    Uri uri = (Uri) primary;
                    // A null stream fails here with IllegalArgumentException, before anything is
                    // read from the local file.
                    OutputStream outputStream = contentResolver.openOutputStream(uri);
                    if (outputStream == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Copy the local file into the chosen document, closing both streams on failure.
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        try {
                            u8.a_2.g(fileInputStream, outputStream, 8192);
                        } catch (Throwable t) {
                            w4.a_2.k(fileInputStream, t);
                            throw t;
                        }
                        fileInputStream.close();
                    } catch (Throwable t) {
                        w4.a_2.k(outputStream, t);
                        throw t;
                    }
                    outputStream.close();
                    // The name comes from the provider's _display_name column. When the cursor is
                    // null or has no first row, the local file name is used instead; for example,
                    // a file notes.txt with no provider row gives "notes.txt".
                    Cursor cursor = ((ContentResolver) this.subject).query(uri, new String[]{"_display_name"}, null, null, null);
                    String displayName;
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            displayName = cursor.getString(0);
                        } else {
                            displayName = file.getName();
                        }
                    } catch (Throwable t) {
                        w4.a_2.k(cursor, t);
                        throw t;
                    }
                    w4.a_2.k(cursor, null);
                    // The URI string goes into both of the first two ExportedFile arguments, and
                    // the secondary string is passed through unchanged as the fourth.
                    String uriText = uri.toString();
                    String uriText2 = uri.toString();
                    jl.i_2.c(displayName);
                    return new ExportedFile(uriText, uriText2, displayName, (String) secondary);
                case 2:
                    jo.y_2 coroutineScope = (jo.y_2) this.subject;
                    g.f_2.C(obj);
                    try {
                        // Loading the library inside this try means a missing or incompatible
                        // library throws a LinkageError such as UnsatisfiedLinkError. That error
                        // is turned into IllegalStateException("error_file") below.
                        System.loadLibrary("welrania_imported_subtitles");
                        jo.d1_2 job = (jo.d1_2) coroutineScope.d().g0(jo.w_2.y);
                        ImportedSubtitleReader importedSubtitleReader = new ImportedSubtitleReader(job);
                        // Opens the imported video read-only. A null descriptor fails with
                        // "imported_video_missing" before any reading starts.
                        ParcelFileDescriptor descriptor = ((Context) primary).getContentResolver().openFileDescriptor(Uri.parse((String) secondary), "r");
                        if (descriptor == null) {
                            throw new IllegalStateException("imported_video_missing");
                        }
                        int[] streams = (int[]) tertiary;
                        int readResult;
                        try {
                            // The raw file descriptor and the stream index array from tertiary go
                            // to the native read. The descriptor is closed once read returns and
                            // before the result is checked, so a failing read still closes it.
                            readResult = importedSubtitleReader.read(descriptor.getFd(), streams);
                        } catch (Throwable t) {
                            w4.a_2.k(descriptor, t);
                            throw t;
                        }
                        descriptor.close();
                        jo.a0_2.m(coroutineScope.d());
                        // Any nonzero result counts as "error_file"; rows are fetched only after a
                        // result of 0.
                        if (readResult != 0) {
                            throw new IllegalStateException("error_file");
                        }
                        ArrayList rows = importedSubtitleReader.getRows();
                        return new xo.e_2(rows);
                    } catch (LinkageError e) {
                        throw new IllegalStateException("error_file", e);
                    }
                case 3:
                    g.f_2.C(obj);
                    // The path is files dir/recordings/<session userId>/<name>.wav. For example, userId "42"
                    // and name "intro" give recordings/42/intro.wav.
                    File recordingFile = new File(((app.media.RecordingController) this.subject).getGraph().context.getFilesDir(), "recordings/" + ((app.storage.Session) secondary).userId + "/" + ((String) primary) + ".wav");
                    app.media.Recording recording = (app.media.Recording) tertiary;
                    // The parent directory is created first so the write succeeds for a user whose
                    // recordings folder does not exist yet. mkdirs leaves already existing folders
                    // as they are.
                    File parentFile = recordingFile.getParentFile();
                    jl.i_2.c(parentFile);
                    parentFile.mkdirs();
                    el.k.G0(recordingFile, recording.bytes);
                    return recordingFile;
                case 4:
                    // Outcomes are delivered through the deferred rather than thrown, so this
                    // branch returns unit on success and on ordinary failure alike.
                    jo.k deferred = (jo.k) tertiary;
                    g.f_2.C(obj);
                    try {
                        tj.c_2 updater = (tj.c_2) this.subject;
                        s7.a_2.A((UpdatesDatabase) updater.i.C, updater.b, (String) primary, (String) secondary);
                        deferred.h(unit);
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Exception e) {
                        // A CodedException is passed on as is, and any other Exception is wrapped
                        // in UnexpectedException before g.f_2.h and deferred.h receive it.
                        deferred.h(g.f_2.h(e instanceof CodedException ? (CodedException) e : new UnexpectedException(e)));
                    }
                    return unit;
                default:
                    ro.e_2 lock = (ro.e_2) tertiary;
                    g.f_2.C(obj);
                    // The finally block releases the lock even when the function throws.
                    try {
                        ((Function2) this.subject).invoke((ai.f_2) primary, (ai.f_2) secondary);
                    } finally {
                        ((ro.h_2) lock).d();
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves subject null; m assigns it afterwards for kinds 0 and 2.
     */
    public LearningJob(Object primary, Object secondary, Object tertiary, c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Always kind 3. The name goes into primary and the session into secondary, which matches how
     * p's kind 3 branch reads them.
     */
    public LearningJob(app.media.RecordingController controller, app.storage.Session session, String name, app.media.Recording recording, c_2 continuation) {
        super(2, continuation);
        this.kind = 3;
        this.subject = controller;
        this.secondary = session;
        this.primary = name;
        this.tertiary = recording;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
