// Stand-in for an obfuscated copy of react-native-screens' stack header: i0 its config, h0 the applicator, j0 menu item ids by key, d0 the header config; z sets an item's checked state.
package kg;

import android.view.MenuItem;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public c_2 i0;
    public final e_2 h0 = new e_2();
    public final Map j0 = new HashMap();
    /** The header config whose emitter reports menu presses. */
    public lg.g_2 d0;

    public i_2(c_2 config) {
        this.i0 = config;
    }

    public final void z(gd.m_2 toolbar, String key, Boolean checked) {
        Integer id = (Integer) j0.get(key);
        if (id == null || checked == null) {
            return;
        }
        MenuItem item = toolbar.getMenu().findItem(id);
        if (item != null) {
            item.setCheckable(true);
            item.setChecked(checked);
        }
    }
}
