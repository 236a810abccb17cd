/*
 * Checks how LocaleResolver maps the device locale and raw language strings to supported tags,
 * including fallbacks and the case with no match.
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class LocaleResolverTest {
    @Test
    @Config(qualifiers = "zh-rTW")
    public void resolvesSystemLocaleToSupportedTag() {
        assertEquals("zh-Hant", LocaleResolver.resolveLocale(RuntimeEnvironment.getApplication()));
        // pt_PT falls back to pt-BR, and surrounding spaces are ignored.
        assertEquals("pt-BR", LocaleResolver.matchLanguage("pt_PT"));
        assertEquals("en", LocaleResolver.matchLanguage(" en_GB "));
        // An unsupported language gives null rather than a default tag.
        assertEquals(null, LocaleResolver.matchLanguage("xx"));
    }
}
