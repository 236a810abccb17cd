// Stand-in for an obfuscated copy of AppCompat's MenuBuilder (wraps the menu it stands for).
package menus;

import android.view.Menu;

public class MenuModel {
    public final Menu menu;

    public MenuModel(Menu menu) {
        this.menu = menu;
    }
}
