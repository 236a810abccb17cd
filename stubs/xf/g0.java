// Stand-in for an obfuscated copy of react-native-screens' ScreenStack: I holds the screen wrappers being dismissed, N marks the removal transition started, k starts it.
package xf;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class g0 extends FrameLayout {
    public final Set<b0_2> I = new HashSet<>();

    public boolean N;

    public g0(Context context) {
        super(context);
    }

    public void k() {
        N = true;
        invalidate();
    }
}
