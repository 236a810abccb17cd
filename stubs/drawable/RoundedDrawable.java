// Stand-in for React Native's CSS background/border drawable base: needsRedraw makes the next draw rebuild its paths.
package drawable;

import android.graphics.drawable.Drawable;

public abstract class RoundedDrawable extends Drawable {
    public boolean needsRedraw;
}
