// Stand-in for DrawerLayout.LayoutParams as the shrunk build reads it: peeking marks a drawer shown by the edge peek.
package drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerParams extends DrawerLayout.LayoutParams {
    public boolean peeking;

    public DrawerParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerParams(int width, int height) {
        super(width, height);
    }

    public DrawerParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
