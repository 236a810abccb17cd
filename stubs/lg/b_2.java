// Stand-in for an obfuscated copy of react-native-screens' ScreenStackHeaderConfig: the header view; i0 = destroyed, k() = onUpdate; its event emitter sends the header's events.
package lg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import java.util.Collections;
import java.util.Map;

public class b_2 extends FrameLayout implements g_2 {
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
    public Map b0 = Collections.emptyMap();
    public e_2 y;
    private ng.a_2 toolbarMenu;

    public final ng.a_2 getToolbarMenu() {
        return toolbarMenu;
    }

    public final void setToolbarMenu$react_native_screens_release(ng.a_2 menu) {
        this.toolbarMenu = menu;
    }

    /** The emitter of the header's events: its view tag, React context and event dispatcher. */
    public final b1.g_2 getEventEmitter$react_native_screens_release() {
        com.facebook.react.bridge.ReactContext context = (com.facebook.react.bridge.ReactContext) getContext();
        return new b1.g_2(getId(), context, com.facebook.react.uimanager.UIManagerHelper.getEventDispatcherForReactTag(context, getId()));
    }

    public final Drawable getBackButtonIcon() {
        return backButtonIcon;
    }
}
