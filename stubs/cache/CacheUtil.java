// Stand-in for a view helper the shrinker placed under this name: pads its view by the system-bar insets it is given.
package cache;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class CacheUtil {
    public final View view;

    public CacheUtil(View view) {
        this.view = view;
    }

    public void applyInsets(WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
    }
}
