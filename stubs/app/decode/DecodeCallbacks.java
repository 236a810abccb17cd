// Stand-in for an obfuscated copy of Glide's Downsampler.DecodeCallbacks (onObtainBounds = updateLength, onDecodeComplete = deliverBitmap).
package app.decode;

import android.graphics.Bitmap;

import java.io.IOException;

import app.pool.BitmapRecycler;

public interface DecodeCallbacks {
    void updateLength();

    void deliverBitmap(BitmapRecycler bitmapPool, Bitmap downsampled) throws IOException;
}
