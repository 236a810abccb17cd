// Stand-in for an obfuscated class: O builds expo-updates' log entry (UpdatesLogEntry as its JSON line); the embedded loader frame also keeps an instance between steps (identity of that use unsure).
package h8;

import org.json.JSONException;
import org.json.JSONObject;

public final class o_2 {

    /** UpdatesLogEntry(timestamp, message, code, level, duration, updateId, assetId).asString() */
    public static String O(String message, dk.a_2 code, sh.a_2 level, Long duration, String updateId, String assetId) {
        try {
            JSONObject entry = new JSONObject();
            entry.put("timestamp", System.currentTimeMillis());
            entry.put("message", message);
            entry.put("code", code.name());
            entry.put("level", level.name().toLowerCase(java.util.Locale.ROOT));
            if (duration != null) {
                entry.put("duration", duration.longValue());
            }
            if (updateId != null) {
                entry.put("updateId", updateId);
            }
            if (assetId != null) {
                entry.put("assetId", assetId);
            }
            return entry.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
