/*
 * Picks one of the app's supported language codes. It reads the app-level locale list, or the
 * system locales when that list is blank, and returns the first comma-separated tag that
 * matchLanguage can map, falling back to "en". Matching tries an exact case-insensitive hit first,
 * then the Chinese and Portuguese special cases, then the base language alone.
 */
package app.diagnostics;

import android.content.Context;

import checks.Intrinsics;

import collections.ArrayUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import locale.LocaleSettings;

import strings.StringOps;
import strings.Strings;

public abstract class LocaleResolver {
    /**
     * The order matters, because both loops in matchLanguage return the first hit in this order.
     */
    public static final List<String> supportedLanguages = ArrayUtils.listOf(new String[]{"en", "zh-CN", "zh-Hant", "de", "es", "fa", "fr", "hi", "it", "ja",
            "ko", "pt-BR", "ru", "th", "tr", "vi"});

    public static String resolveLocale(Context context) {
        Intrinsics.checkParameter("context", context);
        String tags = LocaleSettings.currentLocales().toLanguageTags();
        Intrinsics.checkExpression("toLanguageTags(...)", tags);
        // no app-specific locale set: fall back to the system locales
        if (Strings.isBlank(tags)) {
            tags = context.getResources().getConfiguration().getLocales().toLanguageTags();
            Intrinsics.checkExpression("toLanguageTags(...)", tags);
        }
        // Example: "fr-CA,de" yields fr from its first tag, and de is never examined.
        Iterator iterator = Strings.split(tags, new char[]{','}, 0, 6).iterator();
        String match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = matchLanguage((String) iterator.next());
        } while (match == null);
        if (match == null) {
            return "en";
        }
        return match;
    }

    public static String matchLanguage(String value) {
        Intrinsics.checkParameter("value", value);
        // Underscores become hyphens and case is dropped, so "ZH_TW" becomes "zh-tw" and hits the
        // traditional-Chinese pattern, while "zh-hant" already matches zh-Hant exactly.
        String normalized = StringOps.replace(Strings.trim(value).toString(), '_', '-');
        Locale locale = Locale.ROOT;
        Intrinsics.checkExpression("ROOT", locale);
        String lower = normalized.toLowerCase(locale);
        Intrinsics.checkExpression("toLowerCase(...)", lower);
        Iterable languages = supportedLanguages;
        String exact = null;
        for (Object candidate : languages) {
            if (StringOps.equalsIgnoreCase((String) candidate, lower)) {
                exact = (String) candidate;
                break;
            }
        }
        if (exact != null) {
            return exact;
        }
        Pattern pattern = Pattern.compile("^zh-(tw|hk|mo|hant)(-|$)");
        Intrinsics.checkExpression("compile(...)", pattern);
        if (pattern.matcher(lower).find()) {
            return "zh-Hant";
        }
        // Any other zh form maps to zh-CN and any pt form to pt-BR, so "pt-PT" gives pt-BR.
        // Remaining tags match on the part before the first hyphen: "en-US" gives en, and "sv-SE"
        // gives null.
        if (!lower.equals("zh") && !StringOps.startsWith(lower, "zh-", false)) {
            if (!lower.equals("pt") && !StringOps.startsWith(lower, "pt-", false)) {
                // match on the base language only
                for (Object candidate : languages) {
                    if (Intrinsics.areEqual((String) candidate, Strings.substringBefore(lower, '-'))) {
                        return (String) candidate;
                    }
                }
                return null;
            }
            return "pt-BR";
        }
        return "zh-CN";
    }
}
