// Stand-in for Expo's DomWebView (b = scrollTo's UI-thread step).
package expo.modules.webview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.webkit.WebView;

public class DomWebView extends WebView {
    public DomWebView(Context context) {
        super(context);
    }

    /** Scrolls to the offsets (in pixels), animated or at once. */
    public static void b(ScrollToParam param, DomWebView view) {
        int x = (int) param.x;
        int y = (int) param.y;
        if (param.animated) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofInt(view, "scrollX", x), ObjectAnimator.ofInt(view, "scrollY", y));
            set.start();
        } else {
            view.scrollTo(x, y);
        }
    }
}
