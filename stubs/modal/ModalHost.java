// Stand-in for React Native's ReactModalHostView (the modal's host view with its request-close listener).
package modal;

import android.content.Context;
import android.widget.FrameLayout;

public class ModalHost extends FrameLayout {
    public Object closeListener;

    public ModalHost(Context context) {
        super(context);
    }
}
