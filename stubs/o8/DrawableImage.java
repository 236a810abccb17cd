// Stand-in for an obfuscated copy of Fresco's CloseableXml (a decoded image that is a drawable).
package o8;

import android.graphics.drawable.Drawable;

public class DrawableImage extends CloseableImageBase {
    public Drawable drawable;
}
