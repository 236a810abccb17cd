/*
 * Shows the Safe Browsing interstitial for a response, with reporting allowed.
 */
package app.webview.features;

import android.webkit.SafeBrowsingResponse;

public abstract class SafeBrowsingCompat {
    public static void showInterstitial(SafeBrowsingResponse safeBrowsingResponse) {
        safeBrowsingResponse.showInterstitial(true);
    }
}
