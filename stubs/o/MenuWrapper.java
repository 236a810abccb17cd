// Stand-in for an obfuscated copy of AppCompat's MenuWrapperICS: extends the real one (a framework Menu over a support menu).
package o;

import android.content.Context;

public class MenuWrapper extends androidx.appcompat.view.menu.MenuWrapperICS {
    public MenuWrapper(Context context, MenuImpl menu) {
        super(context, menu);
    }
}
