// Stand-in for a readable-named helper in an invented package: describes a saved document URI as JSON {uri, name, mime}, reading what is not given from its provider.
package content;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class FlowCollectors {
    private FlowCollectors() {
    }

    /** A null name is the provider's display name (or the URI's last segment), a null type the provider's type. */
    public static wk.k_2 describeUri(Context context, Uri uri, String name, String mimeType) {
        ContentResolver resolver = context.getContentResolver();
        if (name == null) {
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            }
            if (name == null) {
                name = uri.getLastPathSegment();
            }
        }
        if (mimeType == null) {
            mimeType = resolver.getType(uri);
        }
        LinkedHashMap<String, JsonElement> fields = new LinkedHashMap<>();
        fields.put("uri", JsonElementKt.JsonPrimitive(uri.toString()));
        fields.put("name", JsonElementKt.JsonPrimitive(name));
        fields.put("mime", JsonElementKt.JsonPrimitive(mimeType));
        return wk.k_2.wrap(new JsonObject(fields));
    }
}
