// Stand-in for an obfuscated copy of react-native-screens' toolbar view: b0 the loaded icons by key, y its listener, i0 set while updates are batched, the toolbar menu and the back button icon.
package lg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Map;

public class b_2 extends FrameLayout {
    public Map b0 = Collections.emptyMap();
    public e_2 y;
    public boolean i0;
    private ng.a_2 toolbarMenu;
    private Drawable backButtonIcon;

    public b_2(Context context) {
        super(context);
    }

    public final ng.a_2 getToolbarMenu() {
        return toolbarMenu;
    }

    public final void setToolbarMenu$react_native_screens_release(ng.a_2 menu) {
        this.toolbarMenu = menu;
    }

    public final Drawable getBackButtonIcon() {
        return backButtonIcon;
    }

    public final void setBackButtonIcon$react_native_screens_release(Drawable icon) {
        this.backButtonIcon = icon;
        k();
    }

    /** Re-applies the configuration: lays the toolbar out again with its current menu and icons. */
    public final void k() {
        requestLayout();
        invalidate();
    }
}
