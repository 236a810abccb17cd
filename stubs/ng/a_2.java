// Stand-in for an obfuscated copy of react-native-screens' toolbar menu (a data class): b is the item list; a copies with new items, b sets one item's icon.
package ng;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final Object a;
    public final List b;

    public a_2(Object a, List b) {
        this.a = a;
        this.b = b;
    }

    /** copy(items = items) */
    public static a_2 a(a_2 menu, List items) {
        return new a_2(menu.a, items);
    }

    /** The items with the icon of item id replaced; the same list when no item has that id. */
    public static List b(List items, String id, Drawable drawable) {
        List result = null;
        for (int index = 0; index < items.size(); index++) {
            e_2 item = (e_2) items.get(index);
            if (id.equals(item.a)) {
                if (result == null) {
                    result = new ArrayList(items);
                }
                o_2 icon = drawable != null ? new n_2(drawable) : m_2.a;
                result.set(index, new e_2(item.a, item.b, item.c, item.d, item.e, item.f, icon, item.h, item.i, item.j,
                        item.k, item.l, item.m));
            }
        }
        return result == null ? items : result;
    }
}
