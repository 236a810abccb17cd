// Stand-in for kotlin-reflect's ProtoBuf.Property metadata message (wraps the real one).
package app.metadata;

import app.protobuf.ProtoMessage;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ProtoProperty extends ProtoMessage {
    public final ProtoBuf.Property proto;

    public ProtoProperty(ProtoBuf.Property proto) {
        super(proto);
        this.proto = proto;
    }
}
