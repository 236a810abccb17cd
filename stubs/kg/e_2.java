// Stand-in for an obfuscated copy of react-native-screens' StackHeaderApplicator: b applies one menu item's props (its icon) to the toolbar's item.
package kg;

import android.view.MenuItem;

public final class e_2 {
    public static void b(gd.m_2 toolbar, MenuItem item, ng.e_2 props) {
        ng.o_2 icon = props.g;
        if (icon instanceof ng.n_2) {
            item.setIcon(((ng.n_2) icon).a);
        } else if (icon instanceof ng.m_2) {
            item.setIcon(null);
        }
    }
}
