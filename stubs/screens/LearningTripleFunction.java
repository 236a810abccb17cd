// Stand-in for react-native-screens' ScreenStackHeaderSubview under a generic recovery name: holds a weak reference to its change listener.
package screens;

import android.content.Context;
import android.widget.FrameLayout;

import java.lang.ref.Reference;

public class LearningTripleFunction extends FrameLayout {
    private Reference onStackHeaderSubviewChangeListener;

    public LearningTripleFunction(Context context) {
        super(context);
    }

    public final Reference getOnStackHeaderSubviewChangeListener$react_native_screens_release() {
        return onStackHeaderSubviewChangeListener;
    }

    public final void setOnStackHeaderSubviewChangeListener$react_native_screens_release(Reference listener) {
        this.onStackHeaderSubviewChangeListener = listener;
    }
}
