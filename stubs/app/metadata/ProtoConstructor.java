// Stand-in for kotlin-reflect's ProtoBuf.Constructor metadata message (wraps the real one).
package app.metadata;

import app.protobuf.ProtoMessage;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ProtoConstructor extends ProtoMessage {
    public final ProtoBuf.Constructor proto;

    public ProtoConstructor(ProtoBuf.Constructor proto) {
        super(proto);
        this.proto = proto;
    }
}
