// Stand-in for AppCompatDelegate's per-app locale access under an invented name.
package compat;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

public final class LocaleDelegate {
    private LocaleDelegate() {
    }

    /** The app's own locales (AppCompatDelegate.getApplicationLocales). */
    public static Locales applicationLocales() {
        return new Locales(AppCompatDelegate.getApplicationLocales());
    }

    /** A locale list (LocaleListCompat) whose tags are read under a short name. */
    public static final class Locales {
        public final LocaleListCompat list;

        Locales(LocaleListCompat list) {
            this.list = list;
        }

        public String toTags() {
            return list.toLanguageTags();
        }
    }
}
