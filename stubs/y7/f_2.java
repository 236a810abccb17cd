// Stand-in for an obfuscated copy of React Native's FrameTimingsObserver frame data: a_2 the captured bitmap, b frame id, c thread id, d begin and e end timestamp.
package y7;

import android.graphics.Bitmap;

public final class f_2 {
    public final Bitmap a_2;
    public final int b;
    public final int c;
    public final long d;
    public final long e;

    public f_2(Bitmap a_2, int b, int c, long d, long e) {
        this.a_2 = a_2;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
