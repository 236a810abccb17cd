// Stand-in for an obfuscated copy of AppCompat's MenuBuilder: extends the real androidx.appcompat.view.menu.MenuBuilder.
package o;

import android.content.Context;

public class MenuImpl extends androidx.appcompat.view.menu.MenuBuilder {
    public MenuImpl(Context context) {
        super(context);
    }
}
