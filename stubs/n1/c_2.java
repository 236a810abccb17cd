// Stand-in for an obfuscated merged helper class: androidx.sqlite execSQL (l) and WebViewFeature.isFeatureSupported (r). A builds the result of a saved picture.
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

    /** The saved picture's result for JS: its content uri, file name and path, as a JSON object string. */
    public static String A(android.content.Context context, android.net.Uri uri, String fileName, java.io.File file) {
        kotlinx.serialization.json.JsonObject result = new kotlinx.serialization.json.JsonObject(java.util.Map.of(
                "uri", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(uri.toString()),
                "fileName", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(fileName),
                "path", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(file.getAbsolutePath())));
        return result.toString();
    }
}
