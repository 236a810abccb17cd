// Stand-in for an obfuscated copy of react-native-screens' ScreenStack: I holds the screen wrappers being dismissed.
package xf;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class g0 extends FrameLayout {
    public final Set<b0_2> I = new HashSet<>();

    public g0(Context context) {
        super(context);
    }
}
