// Stand-in for an obfuscated merged helper class: androidx.sqlite execSQL (l) and WebViewFeature.isFeatureSupported (r).
package n1;

import androidx.webkit.WebViewFeature;

public final class c_2 {
    private c_2() {}

    public static void l(i4.a connection, String sql) {
        connection.db.execSQL(sql);
    }

    public static boolean r(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
