// Stand-in for Expo's DOM WebView scrollTo record: target offsets and whether to animate.
package expo.modules.webview;

public class ScrollToParam {
    public final double x;
    public final double y;
    public final boolean animated;

    public ScrollToParam(double x, double y, boolean animated) {
        this.x = x;
        this.y = y;
        this.animated = animated;
    }
}
