// Stand-in for an obfuscated androidx.webkit helper class whose static flag is read only to load the class.
package webkit;

public final class WebViewSupport {
    public static boolean enabled;

    private WebViewSupport() {
    }
}
