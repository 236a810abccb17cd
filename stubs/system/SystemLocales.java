// Stand-in for AndroidX's LocaleManagerCompat system-locale read under an invented name.
package system;

import android.content.Context;

import androidx.core.app.LocaleManagerCompat;

public final class SystemLocales {
    private final Context context;

    private SystemLocales(Context context) {
        this.context = context;
    }

    public static SystemLocales from(Context context) {
        return new SystemLocales(context);
    }

    /** The system's locales as language tags, e.g. "en-US,zh-CN". */
    public String current() {
        return LocaleManagerCompat.getSystemLocales(context).toLanguageTags();
    }
}
