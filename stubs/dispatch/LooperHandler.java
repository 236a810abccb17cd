// Stand-in for Play services' handler over a given looper (Google Play services host): a plain android.os.Handler.
package dispatch;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
