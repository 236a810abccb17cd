// Stand-in for Fresco's BitmapPool (a pool of reusable bitmaps, also their releaser).
package app.bitmaps;

import com.facebook.imagepipeline.memory.BitmapPool;

public interface ImagePool extends BitmapPool {
}
