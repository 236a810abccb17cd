// Stand-in for an obfuscated copy of appcompat's AppCompatDelegateImpl: its panels (W), window (v), created (Q) and destroyed (b0) flags, callOnPanelClosed (v) and closePanel (x).
package k;

import android.view.Menu;
import android.view.Window;

public class x_2 {
    public w_2[] W;
    public Window v;
    public boolean Q;
    public boolean b0;

    public x_2(Window window) {
        this.v = window;
    }

    /** callOnPanelClosed: tells the window callback, unless destroyed, that an open panel's menu closed. */
    public void v(int featureId, w_2 panel, Menu menu) {
        if (menu == null) {
            if (panel == null && W != null && featureId >= 0 && featureId < W.length) {
                panel = W[featureId];
            }
            if (panel != null) {
                menu = panel.h;
            }
        }
        if (panel != null && !panel.isOpen) {
            return;
        }
        if (!b0 && v != null && v.getCallback() != null) {
            v.getCallback().onPanelClosed(featureId, menu);
        }
    }

    /** closePanel: an open panel is closed, telling the window when doCallback is set. */
    public void x(w_2 panel, boolean doCallback) {
        if (panel.isOpen && doCallback) {
            v(panel.a, panel, null);
        }
        panel.isPrepared = false;
        panel.isHandled = false;
        panel.isOpen = false;
    }
}
