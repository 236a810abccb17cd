// Stand-in for an obfuscated copy of appcompat's MenuBuilder.Callback (m = onMenuItemSelected, C = onMenuModeChange).
package app.delegate;

import android.view.MenuItem;

public interface j_2 {
    boolean m(l menu, MenuItem item);

    void C(l menu);
}
