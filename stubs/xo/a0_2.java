// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonPrimitive, wrapping the real one.
package xo;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

public class a0_2 extends xo.JsonElement {
    public final JsonPrimitive primitive;

    public a0_2(JsonPrimitive primitive) {
        this.primitive = primitive;
    }

    /** content */
    public String a() {
        return primitive.getContent();
    }

    /** isString */
    public boolean b() {
        return primitive.isString();
    }

    @Override
    public JsonElement unwrap() {
        return primitive;
    }
}
