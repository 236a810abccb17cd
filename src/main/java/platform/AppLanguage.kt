package platform

import android.content.Context
import app.diagnostics.LocaleResolver

/** The platform commands' view of the app language: the language resolver under its other name. */
object AppLanguage {
    /** The app language in force (the app's locales, else the system's; "en" when none is supported). */
    fun loadApplied(context: Context): String = LocaleResolver.resolveLocale(context)

    /** The supported language a tag names (e.g. "zh-TW" is "zh-Hant"), or null when none. */
    fun normalize(value: String): String? = LocaleResolver.matchLanguage(value)
}
