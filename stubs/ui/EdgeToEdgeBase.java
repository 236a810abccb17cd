// Stand-in for AndroidX's EdgeToEdgeBase under an invented name: below API 28 the window is left as it is.
package ui;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeBase {
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
    }

    public void applyCutoutMode(Window window) {
    }
}
