/*
 * Suspendable block that produces a still cover image for a media URI and returns the cover file's
 * URI string, or null. It first reuses a cached file named from the cover kind and a digest of the
 * URI; otherwise it reads pixels from the opened media through a native call, rotates them as
 * reported, and encodes them as lossless WebP or PNG into the cover directory. The image is
 * written under a temporary name and renamed into place, so a partial encode never sits at the
 * cached name.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.welrania.app.core.playback.ImportedVideoCover;

import java.io.File;
import java.io.FileOutputStream;

import common.Helpers;
import coroutines.TaskScope;
import kotlin.jvm.functions.Function2;
import results.Done;
import signals.SuspendSignal;
import steps.SuspendBlock;
import tasks.Resumable;
import util.RuntimeHelpers;

public final class CoverImageCreator extends SuspendBlock implements Function2 {

    public final Context context;
    public final boolean preview;
    public final String uri;

    public CoverImageCreator(Context context, String uri, boolean preview, Resumable continuation) {
        super(2, continuation);
        this.context = context;
        this.preview = preview;
        this.uri = uri;
    }

    @Override
    public final Resumable create(Object coroutineScope, Resumable continuation) {
        return new CoverImageCreator(this.context, this.uri, this.preview, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the new copy at once, passing Done.VALUE as the initial resume result.
        return ((CoverImageCreator)this.create((TaskScope)coroutineScope, (Resumable)continuation)).invokeSuspend(Done.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String uri = this.uri;
            Context context = this.context;
            SuspendSignal suspended = SuspendSignal.COROUTINE_SUSPENDED;
            Helpers.checkResult(result);
            try {
                // WEBP_LOSSLESS exists only from API 30, so older releases fall back to PNG; this
                // one flag picks both the extension and the compress format below.
                boolean supportsLosslessWebp = Build.VERSION.SDK_INT >= 30;
                String extension = supportsLosslessWebp ? "webp" : "png";
                File coverDirectory = ImportedVideoCover.INSTANCE.cache(context);
                String coverKind = "local";
                if (this.preview) {
                    coverKind = "preview";
                }
                // For example, a preview on API 30 or later is named preview-<digest>.webp, and a
                // non-preview below API 30 is named local-<digest>.png.
                File coverFile = new File(coverDirectory, coverKind + "-" + ImportedVideoCover.INSTANCE.digest(uri) + "." + extension);
                if (coverFile.isFile()) {
                    return Uri.fromFile(coverFile).toString();
                }
                // Loaded before the pixel call; a failure to load is a LinkageError, caught at the
                // end.
                System.loadLibrary("welrania_imported_subtitles");
                // Output array filled by the pixel call: width, height and the number of quarter
                // turns to rotate, as read below.
                int[] pixels = new int[3];
                Uri mediaUri = Uri.parse(uri);
                ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(mediaUri, "r");
                if (descriptor == null) {
                    return null;
                }

                int[] pixelData;
                try {
                    // On any throw the descriptor goes through closeFinally and the throwable is
                    // rethrown; on success it is closed just after.
                    pixelData = ImportedVideoCover.INSTANCE.pixels(descriptor.getFd(), this.preview, pixels);
                }
                catch (Throwable throwable) {
                    RuntimeHelpers.closeFinally(descriptor, throwable);
                    throw throwable;
                }

                descriptor.close();
                // A null pixel array yields null with nothing written.
                if (pixelData == null) {
                    return null;
                }
                Bitmap sourceBitmap = Bitmap.createBitmap(pixelData, pixels[0], pixels[1], Bitmap.Config.ARGB_8888);
                Bitmap outputBitmap;
                if (pixels[2] == 0) {
                    outputBitmap = sourceBitmap;
                }
                else {
                    Matrix matrix = new Matrix();
                    // For example, pixels[2] of 1 rotates by 90 degrees and 3 by 270; for odd
                    // turns createBitmap returns a bitmap with width and height swapped.
                    matrix.postRotate(pixels[2] * 90f);
                    Bitmap rotatedBitmap = Bitmap.createBitmap(
                        sourceBitmap,
                        0,
                        0,
                        pixels[0],
                        pixels[1],
                        matrix,
                        false
                    );
                    outputBitmap = rotatedBitmap;
                }

                try {
                    // Encode into a temporary file first, then move it into place.
                    coverDirectory.mkdirs();
                    // Creating the temporary file in the cover directory keeps the later rename
                    // within one directory.
                    File temporaryFile = File.createTempFile("cover-", ".tmp", coverDirectory);

                    try {
                        Bitmap.CompressFormat compressFormat = supportsLosslessWebp
                            ? Bitmap.CompressFormat.WEBP_LOSSLESS
                            : Bitmap.CompressFormat.PNG;

                        FileOutputStream outputStream = new FileOutputStream(temporaryFile);
                        boolean compressed;
                        try {
                            compressed = outputBitmap.compress(compressFormat, 90, outputStream);
                        }
                        catch (Throwable throwable) {
                            RuntimeHelpers.closeFinally(outputStream, throwable);
                            throw throwable;
                        }
                        outputStream.close();

                        String hydratedUri = null;
                        // A failed encode or a failed rename returns null instead of a URI.
                        if (compressed && temporaryFile.renameTo(coverFile)) {
                            hydratedUri = Uri.fromFile(coverFile).toString();
                        }

                        return hydratedUri;
                    }
                    finally {
                        // Always runs; after a successful rename nothing remains under the
                        // temporary name, so this only removes leftovers.
                        temporaryFile.delete();
                    }
                }
                finally {
                    // Both bitmaps are recycled once writing ends, the rotated copy only when it
                    // is a separate bitmap.
                    if (outputBitmap != sourceBitmap) {
                        outputBitmap.recycle();
                    }

                    sourceBitmap.recycle();
                }
            }
            catch (LinkageError error) {
                // A LinkageError from loading or calling native code becomes an
                // IllegalStateException.
                throw new IllegalStateException("error_file", error);
            }
        }
        catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
