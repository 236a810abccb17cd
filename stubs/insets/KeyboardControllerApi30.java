// Stand-in for AndroidX's SoftwareKeyboardControllerCompat.Impl30: y is its view; shows and hides the IME through the view's WindowInsetsController.
package insets;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class KeyboardControllerApi30 extends LegacyInsetsController {
    public View y;

    public KeyboardControllerApi30(View view) {
        super(view);
        this.y = view;
    }

    @Override
    public void show() {
        WindowInsetsController controller = controller();
        if (controller == null) {
            super.show();
            return;
        }
        controller.show(WindowInsets.Type.ime());
    }

    @Override
    public void hide() {
        WindowInsetsController controller = controller();
        if (controller == null) {
            super.hide();
            return;
        }
        controller.hide(WindowInsets.Type.ime());
    }

    private WindowInsetsController controller() {
        if (y == null || Build.VERSION.SDK_INT < 30) {
            return null;
        }
        return y.getWindowInsetsController();
    }
}
