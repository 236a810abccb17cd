// Stand-in for an obfuscated copy of Fresco's DefaultImageDecoder (m_2 = platform decoder, l_2 = animated WebP decoder or null, m = decodeStaticImage).
package i5;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

public class n_2 {
    public final Object m_2;
    public final Object l_2;

    public n_2(g7.b_2 platformDecoder, b7.b_2 animatedWebpDecoder) {
        this.m_2 = platformDecoder;
        this.l_2 = animatedWebpDecoder;
    }

    public d7.b_2 m(d7.g_2 image, x6.b_2 options) {
        CloseableReference<Bitmap> bitmapReference = ((g7.b_2) m_2).real.decodeFromEncodedImageWithColorSpace(image, options.a, null, null);
        try {
            image.a0();
            return new d7.e_2(bitmapReference, d7.k_2.FULL, image.m, image.n);
        } finally {
            bitmapReference.close();
        }
    }
}
