/*
 * Chrome client for the reader WebView. It passes each console message's text and three WelraNia
 * prefixes to go.t_2.X, and logs matching text at info level under the QuilloraReader tag.
 */
package com.welrania.app.feature.learning;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

// Relays the reader page's diagnostic console lines to logcat.
public final class ReaderConsoleClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage message) {
        jl.i_2.f("message", message);
        String text = message.message();
        jl.i_2.c(text);
        if (go.t_2.X(text, "WelraNia page ", false) || go.t_2.X(text, "WelraNia selection ", false) || go.t_2.X(text, "WelraNia glosses ", false)) {
            Log.i("QuilloraReader", text);
        }
        // The superclass result is returned for every message, logged or not.
        return super.onConsoleMessage(message);
    }
}
