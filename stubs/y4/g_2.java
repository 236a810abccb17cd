// Stand-in for an obfuscated copy of androidx.webkit's JavaScriptReplyProxy: wraps the real proxy.
package y4;

import androidx.webkit.JavaScriptReplyProxy;

public final class g_2 {
    public final JavaScriptReplyProxy proxy;

    public g_2(JavaScriptReplyProxy proxy) {
        this.proxy = proxy;
    }

    /** postMessage */
    public void a(String message) {
        proxy.postMessage(message);
    }
}
