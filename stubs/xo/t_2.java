// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonNull.
package xo;

import kotlinx.serialization.json.JsonNull;

public final class t_2 extends a0_2 {
    public static final t_2 INSTANCE = new t_2();

    private t_2() {
        super(JsonNull.INSTANCE);
    }
}
