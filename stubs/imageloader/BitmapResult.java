// Stand-in for an image loader's one-shot bitmap future: a latch released once a bitmap or an error is set.
package imageloader;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BitmapResult {
    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile Bitmap bitmap;
    public volatile ExecutionException error;

    public Bitmap get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!latch.await(timeout, unit)) {
            throw new TimeoutException();
        }
        if (error != null) {
            throw error;
        }
        return bitmap;
    }
}
