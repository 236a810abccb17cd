// Stand-in for an obfuscated copy of Fresco's UriUtil (getSchemeOrNull), handing on to the real one.
package n7;

import android.net.Uri;

import com.facebook.common.util.UriUtil;

public final class UriSchemes {
    private UriSchemes() {
    }

    public static String schemeOf(Uri uri) {
        return UriUtil.getSchemeOrNull(uri);
    }
}
