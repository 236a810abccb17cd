// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonPrimitive (the other build's wk names), wrapping the real one (a = content).
package wk;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

public class b0_2 extends k_2 {
    public final JsonPrimitive primitive;

    public b0_2(JsonPrimitive primitive) {
        this.primitive = primitive;
    }

    /** content */
    public String a() {
        return primitive.getContent();
    }

    @Override
    public JsonElement unwrap() {
        return primitive;
    }
}
