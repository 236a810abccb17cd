// Stand-in for an obfuscated copy of FragmentManager's MenuProvider (a = its owner, t = dispatchPrepareOptionsMenu, p = dispatchOptionsItemSelected), over a real MenuProvider.
package f1;

import android.view.Menu;

import androidx.core.view.MenuProvider;

public final class j0_2 {
    public final MenuProvider provider;
    /** The owner that prepares the menu: here the wrapper itself, handing on to the provider. */
    public final j0_2 a = this;

    public j0_2(MenuProvider provider) {
        this.provider = provider;
    }

    public void t(Menu menu) {
        provider.onPrepareMenu(menu);
    }

    public boolean p(android.view.MenuItem item) {
        return provider.onMenuItemSelected(item);
    }
}
