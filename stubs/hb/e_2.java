// Stand-in for an obfuscated copy of react-native-screens' tab bar item view (a Material navigation item).
package hb;

import android.content.Context;
import android.widget.FrameLayout;

public class e_2 extends FrameLayout {
    public e_2(Context context) {
        super(context);
    }
}
