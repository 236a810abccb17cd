// Stand-in for AndroidX Core's MenuHostHelper entry (one registered MenuProvider).
package fragment;

import androidx.core.view.MenuProvider;

public class MenuProviderEntry {
    public final MenuProvider provider;

    public MenuProviderEntry(MenuProvider provider) {
        this.provider = provider;
    }
}
