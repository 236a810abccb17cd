// Stand-in for AndroidX's ViewCompat as the shrunk build names its static state (a = the view property animator map).
package compat;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap a = new WeakHashMap();

    private ViewCompat() {}
}
