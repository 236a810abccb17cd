// Stand-in for react-native-screens' ScreenStack view (a host here): update(flags) marks what changed and lays the stack out again.
package stack;

import android.content.Context;
import android.widget.FrameLayout;

import screens.OnChangeListener;

public class ScreenStack extends FrameLayout implements OnChangeListener {
    public int pendingUpdates;

    public ScreenStack(Context context) {
        super(context);
    }

    public final void update(int flags) {
        pendingUpdates |= flags;
        requestLayout();
    }
}
