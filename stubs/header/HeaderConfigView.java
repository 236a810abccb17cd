// Stand-in for react-native-screens' ScreenStackHeaderConfig view (a host here): invalidateHeader redraws the header, the invalidation flags mark it dirty until the posted update runs.
package header;

import android.content.Context;
import android.widget.FrameLayout;

public class HeaderConfigView extends FrameLayout {
    private final InvalidationFlags invalidationFlags = new InvalidationFlags();

    public HeaderConfigView(Context context) {
        super(context);
    }

    public final InvalidationFlags getInvalidationFlags$react_native_screens_release() {
        return invalidationFlags;
    }

    public final void invalidateHeader(Object reason) {
        invalidate();
        requestLayout();
    }

    public static final class InvalidationFlags {
        public boolean dirty;
    }
}
