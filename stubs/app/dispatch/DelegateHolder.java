// Stand-in for expo-updates' UpdatesLogger: buildLogEntry renders one UpdatesLogEntry as its JSON string.
package app.dispatch;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import reason.Reason;
import trigger.Trigger;

public final class DelegateHolder {
    /** {timestamp, message, code, level} plus duration, updateId and assetId when given. */
    public static String buildLogEntry(String message, Reason code, Trigger level, Long duration, String updateId, String assetId) {
        try {
            JSONObject entry = new JSONObject()
                    .put("timestamp", System.currentTimeMillis())
                    .put("message", message)
                    .put("code", code.name())
                    .put("level", level.name().toLowerCase(Locale.ROOT));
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
