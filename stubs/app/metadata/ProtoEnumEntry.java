// Stand-in for kotlin-reflect's ProtoBuf.EnumEntry metadata message (wraps the real one).
package app.metadata;

import app.protobuf.ProtoMessage;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ProtoEnumEntry extends ProtoMessage {
    public final ProtoBuf.EnumEntry proto;

    public ProtoEnumEntry(ProtoBuf.EnumEntry proto) {
        super(proto);
        this.proto = proto;
    }
}
