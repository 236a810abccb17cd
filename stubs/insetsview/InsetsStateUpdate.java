// Stand-in for the fallback step of an insets view without Fabric state: run on the native modules thread, it pads the view by the insets on the UI thread.
package insetsview;

import androidx.core.graphics.Insets;

import com.facebook.react.bridge.ReactContext;

public final class InsetsStateUpdate implements Runnable {
    public final InsetsStateView view;
    public final Insets insets;
    public final ReactContext context;

    public InsetsStateUpdate(InsetsStateView view, Insets insets, ReactContext context) {
        this.view = view;
        this.insets = insets;
        this.context = context;
    }

    @Override
    public void run() {
        view.post(() -> view.setPadding(insets.left, insets.top, insets.right, insets.bottom));
    }
}
