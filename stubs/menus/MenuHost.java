// Stand-in for AndroidX's MenuHostHelper as the shrunk build names its fields (C = the registered menu providers).
package menus;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHost {
    public final CopyOnWriteArrayList<ui.MenuEntry> C = new CopyOnWriteArrayList<>();
}
