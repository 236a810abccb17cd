// Stand-in for androidx.webkit's WebViewGlueCommunicator; hands on to the real one.
package app.webview.features;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderFactory;

public final class WebViewGlue {
    public static final WebViewProviderFactory factory = WebViewGlueCommunicator.getFactory();

    private WebViewGlue() {
    }
}
