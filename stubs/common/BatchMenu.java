// Stand-in for appcompat's MenuBuilder as the second build names its dispatch pause; extends the real one.
package common;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class BatchMenu extends MenuBuilder {
    public BatchMenu(Context context) {
        super(context);
    }

    public void stopDispatching() {
        stopDispatchingItemsChanged();
    }

    public void startDispatching() {
        startDispatchingItemsChanged();
    }
}
