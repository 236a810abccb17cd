// Stand-in for two classes R8 gave one name: one channel of Firebase measurement's logger (Google Play services host): a priority, written to logcat under "FA" ("FA-SVC" for the service channels); and the image cropper's RotateBitmapResult (a bitmap with its EXIF rotation and flips).
package app.measurement;

import android.util.Log;

public class OrientedBitmap {
    public final int priority;
    public final boolean service;

    public OrientedBitmap(int priority, boolean service) {
        this.priority = priority;
        this.service = service;
    }

    public int degrees;
    public android.graphics.Bitmap bitmap;
    public boolean flipHorizontally;
    public boolean flipVertically;

    /** The cropper's rotate result: the bitmap, its rotation in degrees and its flips. */
    public OrientedBitmap(int degrees, android.graphics.Bitmap bitmap, boolean flipHorizontally, boolean flipVertically) {
        this(0, false);
        this.degrees = degrees;
        this.bitmap = bitmap;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
    }

    private void write(String message, Object... args) {
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        String separator = ": ";
        for (Object arg : args) {
            if (arg != null) {
                text.append(separator).append(arg);
                separator = ", ";
            }
        }
        Log.println(priority, service ? "FA-SVC" : "FA", text.toString());
    }

    public void log(String message) {
        write(message);
    }

    public void logOne(String message, Object arg) {
        write(message, arg);
    }

    public void logTwo(Object first, Object second, String message) {
        write(message, first, second);
    }

    public void logThree(String message, Object first, Object second, Object third) {
        write(message, first, second, third);
    }
}
