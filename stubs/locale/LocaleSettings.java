// Stand-in for a copy of AppCompat's per-app locale access (AppCompatDelegate.getApplicationLocales).
package locale;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

public final class LocaleSettings {
    private LocaleSettings() {}

    public static LocaleListCompat currentLocales() {
        return AppCompatDelegate.getApplicationLocales();
    }
}
