// Stand-in for an obfuscated androidx.webkit WebViewGlueCommunicator holder: a_2 is the provider factory.
package webview.feature;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderFactory;

public final class n_2 {
    public static final WebViewProviderFactory a_2 = WebViewGlueCommunicator.getFactory();

    private n_2() {
    }
}
