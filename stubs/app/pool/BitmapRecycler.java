// Stand-in for an obfuscated copy of Glide's BitmapPool (hands on to the real one).
package app.pool;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapRecycler {
    public final BitmapPool pool;

    public BitmapRecycler(BitmapPool pool) {
        this.pool = pool;
    }

    public void put(Bitmap bitmap) {
        pool.put(bitmap);
    }
}
