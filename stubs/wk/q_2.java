// Stand-in for an obfuscated copy of kotlinx.serialization.json's JsonImpl (the other build's wk names): a Json of its own configuration, wrapping a real one.
package wk;

import kotlinx.serialization.json.Json;

public class q_2 extends c_2 {
    public q_2(Json real) {
        super(real);
    }
}
