// Stand-in for an obfuscated copy of react-native-screens' ScreensCoordinatorLayout (the root view of a ScreenStackFragment).
package draw.order;

import android.content.Context;
import android.widget.FrameLayout;

import com.swmansion.rnscreens.ScreenStackFragment;

/**
 * Only stores the fragment and two transition flags and never acts on them; the
 * react-native-screens layout extends CoordinatorLayout, not FrameLayout.
 */
public class e_2 extends FrameLayout {
    private final ScreenStackFragment fragment;
    private boolean blockFrameworkTransitionFinalization;
    private boolean needsTransitionFinalization;

    public e_2(Context context, ScreenStackFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    public final ScreenStackFragment getFragment$react_native_screens_release() {
        return fragment;
    }

    public final boolean getBlockFrameworkTransitionFinalization$react_native_screens_release() {
        return blockFrameworkTransitionFinalization;
    }

    public final void setBlockFrameworkTransitionFinalization$react_native_screens_release(boolean value) {
        blockFrameworkTransitionFinalization = value;
    }

    public final boolean getNeedsTransitionFinalization$react_native_screens_release() {
        return needsTransitionFinalization;
    }

    public final void setNeedsTransitionFinalization$react_native_screens_release(boolean value) {
        needsTransitionFinalization = value;
    }
}
