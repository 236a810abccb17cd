// Stand-in for an obfuscated copy of expo-updates' UpdatesLogEntry: a() renders it as its JSON string.
package jg;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    public final long timestamp;
    public final String message;
    public final String code;
    public final String level;
    public final Long duration;
    public final String updateId;
    public final String assetId;
    public final List<String> stacktrace;

    public b_2(long timestamp, String message, String code, String level, Long duration, String updateId, String assetId, List<String> stacktrace) {
        this.timestamp = timestamp;
        this.message = message;
        this.code = code;
        this.level = level;
        this.duration = duration;
        this.updateId = updateId;
        this.assetId = assetId;
        this.stacktrace = stacktrace;
    }

    /** asString: {timestamp, message, code, level} plus duration, updateId, assetId and stacktrace when given. */
    public String a() {
        try {
            JSONObject entry = new JSONObject()
                    .put("timestamp", timestamp)
                    .put("message", message)
                    .put("code", code)
                    .put("level", level);
            if (duration != null) {
                entry.put("duration", duration.longValue());
            }
            if (updateId != null) {
                entry.put("updateId", updateId);
            }
            if (assetId != null) {
                entry.put("assetId", assetId);
            }
            if (stacktrace != null) {
                entry.put("stacktrace", new JSONArray(stacktrace));
            }
            return entry.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
