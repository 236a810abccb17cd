// Stand-in for an obfuscated copy of expo-image-loader's load result: the bitmap, or the error that stopped it.
package di;

import android.graphics.Bitmap;

import expo.modules.kotlin.exception.CodedException;

public final class k {
    public final Bitmap a;
    public final CodedException b;

    public k(Bitmap bitmap, CodedException error) {
        this.a = bitmap;
        this.b = error;
    }
}
