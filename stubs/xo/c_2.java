// Stand-in for an obfuscated copy of kotlinx.serialization.json.Json (d is Json.Default); b parses text through kotlinx.
package xo;

import kotlinx.serialization.json.Json;

public class c_2 {
    public static final c_2 d = new c_2(new i_2(false, false, false, "    ", "type", false, a_2.POLYMORPHIC), zo.a_2.a);

    /** configuration */
    public final i_2 a;
    /** serializersModule */
    public final xg.c_2 b;

    public c_2(i_2 configuration, xg.c_2 module) {
        this.a = configuration;
        this.b = module;
    }

    /** parseToJsonElement */
    public final k b(String text) {
        return l.fromKotlinx(Json.Default.parseToJsonElement(text));
    }
}
