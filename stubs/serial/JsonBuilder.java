// Stand-in for kotlinx-serialization's JsonObjectBuilder under a recovered name (its content map; build gives the real JsonObject).
package serial;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public class JsonBuilder {
    public final Map<String, JsonElement> content = new LinkedHashMap<>();

    public JsonObject build() {
        return new JsonObject(content);
    }
}
