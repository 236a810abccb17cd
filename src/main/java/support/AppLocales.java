package support;

import android.content.Context;

import app.diagnostics.LocaleResolver;

/** The app's UI language as AppModule reports it: the supported tag the app and system locales resolve to. */
public final class AppLocales {
    private AppLocales() {
    }

    public static String current(Context context) {
        return LocaleResolver.resolveLocale(context);
    }
}
