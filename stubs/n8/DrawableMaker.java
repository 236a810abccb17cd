// Stand-in for an obfuscated copy of Fresco's DrawableFactory.
package n8;

import android.graphics.drawable.Drawable;

import o8.CloseableImageBase;

public interface DrawableMaker {
    boolean supportsImage(CloseableImageBase image);

    Drawable createDrawable(CloseableImageBase image);
}
