/*
 * Starts the app through AppStart and checks what was printed for JS. A configuration change to
 * German must emit languageConfigurationChanged with locale 'de'. A 'locale' preference command
 * with value 'fr' must set AppCompat's application locales to 'fr'.
 */
package com.welrania.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppStart;

/** The app's language: a system locale change reaches JS, and the "locale" preference sets the app's own locales. */
@RunWith(RobolectricTestRunner.class)
public class AppLanguageTest {
    /**
     * Runs after each test, so that output redirected by AppStart does not carry over into other
     * tests.
     */
    @After
    public void restoreOutput() {
        AppStart.restoreOutput();
    }

    @Test
    public void localeChangeReachesJs() {
        AppStart start = new AppStart();

        // '+de' adds German to the current Robolectric qualifiers, and configurationChange then
        // delivers the change to the activity.
        RuntimeEnvironment.setQualifiers("+de");
        start.controller.configurationChange();
        start.idle.run();

        String printed = start.out.toString();
        assertTrue(printed, printed.contains("event languageConfigurationChanged"));
        // The locale appears with escaped quotes because the event payload is printed as a JSON
        // string inside JSON.
        assertTrue(printed, printed.contains("\\\"locale\\\":\\\"de\\\""));
    }

    @Test
    public void localePreferenceSetsAppLocales() {
        // The command arguments are a JSON array of strings, and the third string is itself
        // escaped JSON holding the key and value.
        new AppStart().run("WelraNiaApp.command [\"0\",\"preference\",\"{\\\"key\\\":\\\"locale\\\",\\\"value\\\":\\\"fr\\\"}\"]");

        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }
}
