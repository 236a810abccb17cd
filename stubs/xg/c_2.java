// Stand-in for an obfuscated copy of kotlinx.serialization.modules.SerializersModule, wrapping the real module.
package xg;

import kotlinx.serialization.modules.SerializersModule;

public class c_2 {
    public final SerializersModule module;

    public c_2(SerializersModule module) {
        this.module = module;
    }
}
