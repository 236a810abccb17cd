// Stand-in for kotlinx.serialization.json.JsonObject under a readable name of the xo copy: the same node as xo.w_2.
package xo;

import java.util.Map;

public class JsonObject extends w_2 {
    public JsonObject(Map content) {
        super(content);
    }
}
