// Stand-in for an obfuscated react-native-screens view whose re-layout (measure and layout at its own bounds) is handed on as a function reference.
package jd;

import android.content.Context;
import android.widget.FrameLayout;

public class a extends FrameLayout {
    public a(Context context) {
        super(context);
    }
}
