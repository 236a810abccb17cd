// Stand-in for kotlin-reflect's ProtoBuf.Property message, wrapping the real one.
package proto;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public class ConfigType {
    public final ProtoBuf.Property proto;

    public ConfigType(ProtoBuf.Property proto) {
        this.proto = proto;
    }
}
