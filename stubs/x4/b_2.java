// Stand-in for an obfuscated copy of androidx.webkit's WebViewCompat (a = addWebMessageListener, b = getCurrentWebViewPackage).
package x4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import androidx.webkit.WebViewCompat;

import com.google.android.gms.internal.measurement.zh_2;

import java.util.Set;

public final class b_2 {
    private b_2() {}

    /** addWebMessageListener: the listener gets each message and reply proxy in the obfuscated types. */
    public static void a(WebView webView, String jsObjectName, Set<String> allowedOriginRules, final a_2 listener) {
        WebViewCompat.addWebMessageListener(webView, jsObjectName, allowedOriginRules,
                (view, message, sourceOrigin, isMainFrame, replyProxy) -> {
                    try {
                        listener.a(view, new zh_2(message), sourceOrigin, isMainFrame, new y4.g_2(replyProxy));
                    } catch (org.json.JSONException e) {
                        throw b_2.<RuntimeException>sneaky(e);
                    }
                });
    }

    /** getCurrentWebViewPackage */
    public static PackageInfo b(Context context) {
        return WebViewCompat.getCurrentWebViewPackage(context);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable exception) throws T {
        throw (T) exception;
    }
}
