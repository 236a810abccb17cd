// Stand-in for DrawerLayout's ViewDragCallback as its peek step (kind 24 of the merged runnable) reads it: the drawer layout, its drag helper and the edge gravity (3 left, 5 right).
package drawer;

import drag.DragHelper;

public class PeekRunnable {
    public final DrawerView drawer;
    public final DragHelper dragHelper;
    public final int gravity;

    public PeekRunnable(DrawerView drawer, DragHelper dragHelper, int gravity) {
        this.drawer = drawer;
        this.dragHelper = dragHelper;
        this.gravity = gravity;
    }
}
