/*
 * Runs one of two suspendable jobs, chosen by mode. Mode 0 builds an avatar preview: it checks the
 * picked file, decodes it at reduced size, applies the EXIF orientation, writes a JPEG into the
 * cache directory and returns the file's uri with its width and height. Mode 1 asks WorkManager
 * whether a sync for the given scope is running and, if none is, enqueues a SyncWorker under a
 * unique name and records a "sync"/"foreground_requested" event. k creates a fresh copy through m
 * and then runs p on it, so each call works on its own instance.
 */
package com.welrania.app.feature.learning;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.work.impl.WorkDatabase;

import com.welrania.app.core.storage.SyncWorker;

import h5.d_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import jo.y_2;

import xk.c_2;

public final class ImagePreviewCoroutine extends zk.i_2 implements Function2 {

    public final int mode;

    public final Context context;

    public final String source;

    /**
     * Argument order selects the mode: (source, context) gives mode 0, the preview job.
     */
    public ImagePreviewCoroutine(final String source, final Context context,
            final c_2 continuation) {
        super(2, continuation);
        this.mode = 0;
        this.source = source;
        this.context = context;
    }

    /**
     * (context, source) gives mode 1, the sync job; swapping the arguments at a call site silently
     * switches the job.
     */
    public ImagePreviewCoroutine(final Context context, final String source,
            final c_2 continuation) {
        super(2, continuation);
        this.mode = 1;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Object k(final Object o, final Object o2) {
        final y_2 scope = (y_2) o;
        final c_2 continuation = (c_2) o2;
        switch (this.mode) {
            case 0: {
                return ((ImagePreviewCoroutine) this.m(scope, continuation)).p(tk.y_2.a);
            }
            default: {
                final tk.y_2 unit = tk.y_2.a;
                ((ImagePreviewCoroutine) this.m(scope, continuation)).p(unit);
                return unit;
            }
        }
    }

    @Override
    public final c_2 m(final Object o, final c_2 continuation) {
        // The copy is made through the constructor with the same argument order, so it keeps the
        // same mode.
        switch (this.mode) {
            case 0: {
                return new ImagePreviewCoroutine(this.source, this.context, continuation);
            }
            default: {
                return new ImagePreviewCoroutine(this.context, this.source, continuation);
            }
        }
    }

    @Override
    public final Object p(final Object o) {
        try {
            final String source = this.source;
            final Context context = this.context;
            switch (this.mode) {
                case 0: {
                    g.f_2.C(o);
                    final Uri uri = Uri.parse(source);
                    final String path = uri.getPath();
                    if (path == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Canonicalising resolves ".." and symbolic links before the parent check. For
                    // example, cache/ImagePicker/../x.jpg becomes cache/x.jpg and is rejected.
                    // Files in subfolders of ImagePicker also fail, because the parent directory
                    // must match exactly.
                    final File canonicalFile = new File(path).getCanonicalFile();
                    // Only files placed by the image picker in its cache folder are accepted.
                    if (!jl.i_2.b(uri.getScheme(), "file")
                            || !jl.i_2.b(canonicalFile.getParentFile(),
                                    new File(context.getCacheDir(), "ImagePicker").getCanonicalFile())) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    final long length = canonicalFile.length();
                    // Accepts 1 to 20971520 bytes (20 MiB) inclusive. A missing file reports
                    // length 0 and is rejected here with error_avatar_size.
                    if (1L > length || length >= 20971521L) {
                        throw new IllegalArgumentException("error_avatar_size");
                    }
                    // A bounds-only decode reads the dimensions without allocating pixels.
                    // Undecodable data leaves the dimensions non-positive.
                    final BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(canonicalFile.getPath(), bounds);
                    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                        throw new IllegalArgumentException("error_avatar_format");
                    }
                    // Halve the decoded size until the longer side fits into 2048 pixels.
                    int sampleSize = 1;
                    // Example: for a 5000x3000 image, 5000/1 and 5000/2 both exceed 2048 but
                    // 5000/4 = 1250 does not, so sampleSize becomes 4 and the decode yields about
                    // 1250x750. Keeping the factor a power of two matches how inSampleSize is
                    // applied.
                    while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > 2048) {
                        sampleSize *= 2;
                    }
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize;
                    // The full decode can still fail after the bounds succeeded; that failure
                    // surfaces as an IllegalStateException instead of an IllegalArgumentException.
                    final Bitmap decoded = BitmapFactory.decodeFile(canonicalFile.getPath(), options);
                    if (decoded == null) {
                        throw new IllegalStateException("error_avatar_format");
                    }
                    try {
                        final Matrix matrix = new Matrix();
                        int orientation = 1;
                        try {
                            // EXIF orientation 1 is upright and is the fallback when the tag is
                            // absent. Values 2–8 below are the standard mirror and rotate cases;
                            // for example, 6 rotates the picture 90° clockwise.
                            orientation = new ExifInterface(canonicalFile.getPath()).getAttributeInt("Orientation", 1);
                        } catch (final IOException ignored) {
                            // Without readable EXIF data the image is kept as it is.
                        }
                        switch (orientation) {
                            case 2:
                                matrix.setScale(-1.0F, 1.0F);
                                break;
                            case 3:
                                matrix.setRotate(180.0F);
                                break;
                            case 4:
                                matrix.setScale(1.0F, -1.0F);
                                break;
                            case 5:
                                matrix.setRotate(90.0F);
                                matrix.postScale(-1.0F, 1.0F);
                                break;
                            case 6:
                                matrix.setRotate(90.0F);
                                break;
                            case 7:
                                matrix.setRotate(-90.0F);
                                matrix.postScale(-1.0F, 1.0F);
                                break;
                            case 8:
                                matrix.setRotate(-90.0F);
                                break;
                            default:
                                break;
                        }
                        // With an identity matrix (orientation 1) createBitmap may return decoded
                        // itself, which is why the finally block compares the two before
                        // recycling.
                        final Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(),
                                decoded.getHeight(), matrix, true);
                        jl.i_2.e("createBitmap(...)", rotated);
                        try {
                            final File preview = File.createTempFile("avatar-preview-", ".jpg",
                                    context.getCacheDir());
                            try {
                                jl.i_2.c(preview);
                                final FileOutputStream stream = new FileOutputStream(preview);
                                try {
                                    // A false return from compress is turned into an exception so
                                    // that the catch below deletes the temp file.
                                    if (!rotated.compress(Bitmap.CompressFormat.JPEG, 95, stream)) {
                                        throw new IllegalStateException("Check failed.");
                                    }
                                } catch (final Throwable error) {
                                    w4.a_2.k(stream, error);
                                    throw error;
                                }
                                // The stream is closed before the uri is handed out, so the JPEG
                                // is complete on disk.
                                stream.close();
                                final Pair[] pairs = new Pair[3];
                                pairs[0] = new Pair<>("uri", Uri.fromFile(preview).toString());
                                pairs[1] = new Pair<>("width", Integer.valueOf(rotated.getWidth()));
                                pairs[2] = new Pair<>("height", Integer.valueOf(rotated.getHeight()));
                                // Width and height are taken from the rotated bitmap, so
                                // orientation 6 on a 1250x750 decode reports 750x1250.
                                return mf.v_2.f(pairs);
                            } catch (final Exception error) {
                                // Any failure after the temp file exists removes it, so a failed
                                // attempt leaves no partial preview behind.
                                preview.delete();
                                throw error;
                            }
                        } finally {
                            if (rotated != decoded) {
                                rotated.recycle();
                            }
                        }
                    } finally {
                        // decoded is recycled last, after rotated. The result carries only the
                        // file uri and the sizes, so neither bitmap is needed once p returns.
                        decoded.recycle();
                    }
                }
                default: {
                    g.f_2.C(o);
                    jl.i_2.f("context", context);
                    // The WorkDatabase (e) and task executor (f) of this instance are used below
                    // for the status lookup.
                    final i5.r_2 workManager = i5.r_2.x(context);
                    // The unique name, e.g. "sync:lessons" for source "lessons", is the same
                    // string used for the enqueue, so the lookup and the scheduling refer to the
                    // same work.
                    final List names = ql.g0.u("sync:" + source);
                    final ArrayList ids = new ArrayList<>();
                    final ArrayList uniqueNames = new ArrayList<>();
                    final ArrayList tags = new ArrayList<>();
                    final ArrayList states = new ArrayList<>();
                    uk.q_2.R(uniqueNames, names);
                    // Only work in the RUNNING state counts. Enqueued or blocked work under the
                    // same name does not prevent the enqueue call below.
                    uk.q_2.R(states, ql.g0.u(h5.b0_2.RUNNING));
                    // ids and tags stay empty, while uniqueNames and states each have just
                    // received an entry, so this guard does not throw on this path.
                    if (ids.isEmpty() && uniqueNames.isEmpty() && tags.isEmpty() && states.isEmpty()) {
                        throw new IllegalArgumentException("Must specify ids, uniqueNames, tags or states when building a WorkQuery");
                    }
                    final qf.j_2 query = new qf.j_2(ids, uniqueNames, tags, states);
                    final WorkDatabase database = workManager.e;
                    final q5.j_2 executor = workManager.f;
                    jl.i_2.f("<this>", database);
                    jl.i_2.f("executor", executor);
                    final cp.h_2 loader = new cp.h_2(2, query);
                    final d4.m0_2 serialExecutor = (d4.m0_2) executor.x;
                    jl.i_2.e("executor.serialTaskExecutor", serialExecutor);
                    // The status query runs on the serial task executor, and get() waits for its
                    // result before any decision is made.
                    final Object statuses = wb.a_2.e0(serialExecutor, "loadStatusFuture",
                            new i5.w_2(loader, database)).y.get();
                    jl.i_2.e("get(...)", statuses);
                    // Only schedule a new sync when none is running for this scope.
                    if (((Collection) statuses).isEmpty()) {
                        // The request's input data carries a single key, "scope", set to source.
                        final ad.x0_2 builder = new ad.x0_2(SyncWorker.class);
                        final Pair[] pairs = {new Pair<>("scope", source)};
                        final h5.y_2 dataBuilder = new h5.y_2();
                        final Pair pair = pairs[0];
                        dataBuilder.b((String) pair.getFirst(), pair.getSecond());
                        final h5.h_2 data = dataBuilder.a();
                        ((q5.q_2) builder.D).e = data;
                        final LinkedHashSet set = new LinkedHashSet<>();
                        final r5.f_2 networkRequest = new r5.f_2(null);
                        final Set triggers = uk.k.J0(set);
                        final d_2 constraints = new d_2(networkRequest, 2, false, false, false, false, -1L, -1L,
                                triggers);
                        ((q5.q_2) builder.D).j = constraints;
                        builder.q();
                        // The request is enqueued as unique work under "sync:" + source with
                        // policy argument 1. get() on the returned value waits before the event is
                        // recorded.
                        final h5.v_2 work = builder.b();
                        ((v.k) workManager.i("sync:" + source, 1, work).a).get();
                        // The event is recorded only after an enqueue, never when a sync is
                        // already running.
                        of.a_2.a("sync", "foreground_requested", null);
                    }
                    return tk.y_2.a;
                }
            }
        } catch (final Throwable undeclared) {
            // Checked exceptions from file access, EXIF reading and the futures, such as
            // IOException, leave p unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast keeps the thrown object's real type. The RuntimeException return type
        // only lets callers write "throw".
        throw (T) thrown;
    }
}
