// Stand-in for an image library's drawable factory (makes a Drawable for the images it supports).
package decoders;

import android.graphics.drawable.Drawable;

import images.Image;

public interface DrawableFactory {
    Drawable createDrawable(Image image);

    boolean supports(Image image);
}
