// Stand-in for an obfuscated copy of Media3's BitmapFactoryImageDecoder.Factory (hands on to the real one).
package app.image;

import android.content.Context;

import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoder;

public final class PictureDecoderFactory {
    public final Context context;
    public final ImageDecoder.Factory factory = new BitmapFactoryImageDecoder.Factory();

    public PictureDecoderFactory(Context context) {
        this.context = context;
    }
}
