// Stand-in for an obfuscated copy of react-native-screens' ScreenStackHeaderConfig: the header view; i0 = destroyed, k() = onUpdate.
package lg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    public Drawable backButtonIcon;
    public boolean i0;

    public b_2(Context context) {
        super(context);
    }

    public void setBackButtonIcon$react_native_screens_release(Drawable icon) {
        this.backButtonIcon = icon;
    }

    /** onUpdate: lays the header out again with its current configuration. */
    public void k() {
        requestLayout();
        invalidate();
    }
}
