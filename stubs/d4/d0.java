// Stand-in for two classes R8 gave one name: an obfuscated copy of androidx.sqlite's SQLite helpers (G is throwSQLiteException(errorCode, message)); and expo-modules-core's WritableMap.putGeneric (A).
package d4;

import android.database.sqlite.SQLiteException;

public final class d0 {
    private d0() {
    }

    public static void G(int errorCode, String message) {
        StringBuilder text = new StringBuilder("Error code: ").append(errorCode);
        if (message != null) {
            text.append(", message: ").append(message);
        }
        throw new SQLiteException(text.toString());
    }

    /** putGeneric(map, value, key): puts a value of any bridge type under key. */
    public static void A(com.facebook.react.bridge.WritableMap map, Object value, String key) {
        if (value == null) {
            map.putNull(key);
        } else if (value instanceof Boolean) {
            map.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            map.putInt(key, (Integer) value);
        } else if (value instanceof Number) {
            map.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof String) {
            map.putString(key, (String) value);
        } else if (value instanceof com.facebook.react.bridge.ReadableMap) {
            map.putMap(key, (com.facebook.react.bridge.ReadableMap) value);
        } else if (value instanceof com.facebook.react.bridge.ReadableArray) {
            map.putArray(key, (com.facebook.react.bridge.ReadableArray) value);
        } else {
            throw new IllegalArgumentException("Could not put '" + value.getClass() + "' to WritableMap");
        }
    }
}
