// Stand-in for DrawerLayout's shrunk member names as its subclass calls them: the real package-level findDrawerWithGravity.
package androidx.drawerlayout.widget;

import android.view.View;

public final class DrawerLayoutFields {
    private DrawerLayoutFields() {
    }

    public static View findDrawerWithGravity(DrawerLayout layout, int gravity) {
        return layout.findDrawerWithGravity(gravity);
    }
}
