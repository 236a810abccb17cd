// Stand-in for an obfuscated FrameLayout.LayoutParams subclass (width and height, -1 = MATCH_PARENT).
package app.layout;

import android.widget.FrameLayout;

public class FillLayoutParams extends FrameLayout.LayoutParams {
    public FillLayoutParams(int width, int height) {
        super(width, height);
    }
}
