// Stand-in for an obfuscated copy of expo-updates' ReloadScreenView: l its options, k the image view, m its coroutine scope, b converts dp to pixels.
package mg;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import expo.modules.updates.reloadscreen.ReloadScreenManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class f_2 extends FrameLayout {
    public ReloadScreenManager.Options l;
    public ImageView k;
    public final CoroutineScope m = CoroutineScopeKt.MainScope();

    public f_2(Context context) {
        super(context);
    }

    public int b(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
