// Stand-in for an obfuscated copy of react-native-screens' bottom navigation menu view, holding the tab item views.
package id;

import android.content.Context;
import android.widget.FrameLayout;

public class a extends FrameLayout {
    public a(Context context) {
        super(context);
    }
}
