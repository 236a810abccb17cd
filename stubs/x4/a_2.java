// Stand-in for an obfuscated copy of androidx.webkit's WebViewCompat.WebMessageListener (a is onPostMessage).
package x4;

import android.net.Uri;
import android.webkit.WebView;

import com.google.android.gms.internal.measurement.zh_2;

public interface a_2 {
    void a(WebView view, zh_2 message, Uri sourceOrigin, boolean isMainFrame, y4.g_2 replyProxy) throws org.json.JSONException;
}
