// Stand-in for kotlin-reflect's ProtoBuf.Function metadata message (wraps the real one).
package app.metadata;

import app.protobuf.ProtoMessage;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ProtoFunction extends ProtoMessage {
    public final ProtoBuf.Function proto;

    public ProtoFunction(ProtoBuf.Function proto) {
        super(proto);
        this.proto = proto;
    }
}
