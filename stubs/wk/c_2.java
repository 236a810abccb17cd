// Stand-in for an obfuscated copy of kotlinx.serialization.json.Json (the other build's wk names): wraps a real Json (d = Json.Default, b = parseToJsonElement).
package wk;

import kotlinx.serialization.json.Json;

public class c_2 {
    public static final c_2 d = new c_2(Json.Default);

    public final Json real;

    public c_2(Json real) {
        this.real = real;
    }

    public k_2 b(String text) {
        return k_2.wrap(real.parseToJsonElement(text));
    }
}
