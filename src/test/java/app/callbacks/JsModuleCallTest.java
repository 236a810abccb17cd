package app.callbacks;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppStart;

/** Kind 5: an event the app emits to a JS module (the navigate command's) reaches the running instance. */
@RunWith(RobolectricTestRunner.class)
public class JsModuleCallTest {
    @After
    public void restoreOutput() {
        AppStart.restoreOutput();
    }

    @Test
    public void emittedEventReachesTheInstance() {
        String printed = new AppStart().run(
                "WelraNiaApp.command [\"0\",\"navigate\",\"{\\\"route\\\":\\\"lesson/7\\\"}\"]");

        assertTrue(printed, printed.contains("event navigation \"lesson/7\""));
    }
}
