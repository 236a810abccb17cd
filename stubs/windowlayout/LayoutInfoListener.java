// Stand-in for AndroidX WindowManager's extension layout-info consumer (gets each WindowLayoutInfo).
package windowlayout;

public interface LayoutInfoListener {
    void accept(Object windowLayoutInfo);
}
