// Stand-in for an obfuscated copy of AppCompat's MenuBuilder (the other build's name; hands on to MenuImpl, the real one): k is getRootMenu, c is close.
package o;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class l extends MenuImpl {
    public l(Context context) {
        super(context);
    }

    /** getRootMenu */
    public l k() {
        MenuBuilder root = getRootMenu();
        return root instanceof l ? (l) root : this;
    }

    /** close(allMenusAreClosing) */
    public void c(boolean allMenusAreClosing) {
        close(allMenusAreClosing);
    }
}
