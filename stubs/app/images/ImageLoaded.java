// Stand-in for react-native-screens' loaded image result (the drawable, possibly null).
package app.images;

import android.graphics.drawable.Drawable;

public final class ImageLoaded extends ImageResult {
    public final Drawable drawable;

    public ImageLoaded(Drawable drawable) {
        this.drawable = drawable;
    }
}
