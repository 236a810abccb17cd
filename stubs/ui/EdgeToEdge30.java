// Stand-in for AndroidX's EdgeToEdgeApi30 under an invented name: as API 29, drawing into every cutout.
package ui;

import android.view.Window;
import android.view.WindowManager;

public class EdgeToEdge30 extends EdgeToEdge29 {
    @Override
    public void applyCutoutMode(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(attributes);
    }
}
