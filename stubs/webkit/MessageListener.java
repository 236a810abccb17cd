// Stand-in for an obfuscated copy of androidx.webkit's WebViewCompat.WebMessageListener.
package webkit;

import android.net.Uri;
import android.webkit.WebView;

import com.google.android.gms.internal.measurement.zh_2;

import app.webview.features.ReplyProxy;

public interface MessageListener {
    void onMessage(WebView view, zh_2 message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
