// Stand-in for an image library's image backed by a Drawable.
package images;

import android.graphics.drawable.Drawable;

public class DrawableImage implements Image {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
