// Stand-in for appcompat's MenuBuilder as the shrunk build names its dispatch pause; extends the real one.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuImpl extends MenuBuilder {
    public MenuImpl(Context context) {
        super(context);
    }

    public void stopDispatchingChanges() {
        stopDispatchingItemsChanged();
    }

    public void startDispatchingChanges() {
        startDispatchingItemsChanged();
    }
}
