// Stand-in for Fresco's CloseableReference of a Bitmap (a DefaultCloseableReference made by the factory).
package app.image;

import android.graphics.Bitmap;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.common.references.SharedReference;

public final class CloseableBitmap extends CloseableReference<Bitmap> {
    private CloseableBitmap(Bitmap bitmap, ResourceReleaser<Bitmap> releaser, LeakHandler leakHandler, Throwable stacktrace) {
        super(bitmap, releaser, leakHandler, stacktrace, true);
    }

    private CloseableBitmap(SharedReference<Bitmap> shared, LeakHandler leakHandler, Throwable stacktrace) {
        super(shared, leakHandler, stacktrace);
    }

    /** A reference to the bitmap that returns it to the releaser (the pool) once closed. */
    public static CloseableBitmap create(Bitmap bitmap, ResourceReleaser<Bitmap> releaser, LeakHandler leakHandler) {
        return new CloseableBitmap(bitmap, releaser, leakHandler, leakHandler != null && leakHandler.requiresStacktrace() ? new Throwable() : null);
    }

    @Override
    public CloseableReference<Bitmap> clone() {
        return new CloseableBitmap(mSharedReference, mLeakHandler, mStacktrace != null ? new Throwable() : null);
    }
}
