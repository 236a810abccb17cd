// Stand-in for react-native-screens' stack screen view under the other build's invented name: its activity mode, its stack host (weak) and its prevent-native-dismiss observer.
package app.screens2;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import screenstack.StackHost;

public class Screen extends ViewGroup {
    private FragmentState activityMode = FragmentState.DETACHED;
    private WeakReference<StackHost> stackHost = new WeakReference<>(null);
    private LearningTripleFunction preventNativeDismissChangeObserver;

    public Screen(Context context) {
        super(context);
    }

    /**
     * Empty in this stub; the library's screen acts on size changes here.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public FragmentState getActivityMode() {
        return activityMode;
    }

    /**
     * Only stores the mode; the library's setter also notifies the container.
     */
    public void setActivityMode(FragmentState mode) {
        this.activityMode = mode;
    }

    public final WeakReference<StackHost> getStackHost$react_native_screens_release() {
        return stackHost;
    }

    public final void setStackHost$react_native_screens_release(WeakReference<StackHost> host) {
        this.stackHost = host;
    }

    public final LearningTripleFunction getPreventNativeDismissChangeObserver$react_native_screens_release() {
        return preventNativeDismissChangeObserver;
    }

    public final void setPreventNativeDismissChangeObserver$react_native_screens_release(LearningTripleFunction observer) {
        this.preventNativeDismissChangeObserver = observer;
    }
}
