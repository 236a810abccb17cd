// Stand-in for an obfuscated copy of AppCompat's SubMenuBuilder: Z is the parent menu, a0 the item that opens it (x its id).
package o;

import android.content.Context;

public class d0 extends l {
    /** AppCompat's MenuItemImpl as the submenu keeps it: x is the item id. */
    public static final class Item {
        public final int x;

        public Item(int x) {
            this.x = x;
        }
    }

    public final l Z;
    public final Item a0;

    public d0(Context context, l parentMenu, Item item) {
        super(context);
        this.Z = parentMenu;
        this.a0 = item;
    }

    @Override
    public l k() {
        return Z.k();
    }
}
