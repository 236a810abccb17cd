// Stand-in for a react-native-screens configuration view whose refresh applies a changed header policy.
package config;

import android.content.Context;
import android.widget.FrameLayout;

public class HeaderConfig extends FrameLayout {
    public HeaderConfig(Context context) {
        super(context);
    }

    public final void refresh() {
        requestLayout();
    }
}
