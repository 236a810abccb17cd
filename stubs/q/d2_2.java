// Stand-in for an obfuscated copy of appcompat's MenuItemHoverListener (f = onItemHoverExit, o = onItemHoverEnter).
package q;

import android.view.MenuItem;

public interface d2_2 {
    void f(p.l menu, MenuItem item);

    void o(p.l menu, p.o_2 item);
}
