// Stand-in for kotlinx.serialization.json.JsonArray under a readable name of the xo copy: the same node as xo.e_2.
package xo;

import java.util.List;

public class JsonArray extends e_2 {
    public JsonArray(List<? extends k> content) {
        super(content);
    }
}
