// Stand-in for expo-updates' ReloadScreenManager (obfuscated fields): a the options, b the shown view, c whether it is shown, e the marker listener that removes it once content appears.
package expo.modules.updates.reloadscreen;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.UiThreadUtil;

import java.lang.ref.WeakReference;

public class ReloadScreenManager {
    public Options a;
    public WeakReference<View> b;
    public boolean c;
    public final ReactMarker.MarkerListener e = new ReactMarker.MarkerListener() {
        @Override
        public void logMarker(String name, String tag, int instanceKey) {
            if ("CONTENT_APPEARED".equals(name)) {
                ReactMarker.removeListener(this);
                UiThreadUtil.runOnUiThread(ReloadScreenManager.this::hide);
            }
        }
    };

    public ReloadScreenManager(Options a) {
        this.a = a;
    }

    public void hide() {
        View view = b != null ? b.get() : null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        b = null;
        c = false;
    }

    /** The resolved options: a background colour, b image, c its resize mode, d full screen, f spinner. */
    public static final class Options {
        public final int a;
        public final ReloadScreenImageSource b;
        public final ImageResizeMode c;
        public final boolean d;
        public final Spinner f;

        public Options(int a, ReloadScreenImageSource b, ImageResizeMode c, boolean d, Spinner f) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.f = f;
        }
    }

    /** The resolved spinner: a enabled, b colour, c size. */
    public static final class Spinner {
        public final boolean a;
        public final int b;
        public final SpinnerSize c;

        public Spinner(boolean a, int b, SpinnerSize c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
