// Stand-in for a library shadow painter that draws onto a canvas.
package shadows;

import android.graphics.Canvas;

public interface ShadowRenderer {
    void draw(Canvas canvas);
}
