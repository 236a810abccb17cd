// Stand-in for a React Native view that reports the system-bar insets it receives to its Fabric state (in dp).
package insetsview;

import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.StateWrapper;

public class InsetsStateView extends FrameLayout {
    public StateWrapper stateWrapper;
    public final ReactContext reactContext;

    public InsetsStateView(ReactContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }
}
