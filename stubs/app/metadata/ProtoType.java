// Stand-in for kotlin-reflect's ProtoBuf.Type metadata message (wraps the real one).
package app.metadata;

import app.protobuf.ProtoMessage;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ProtoType extends ProtoMessage {
    public final ProtoBuf.Type proto;

    public ProtoType(ProtoBuf.Type proto) {
        super(proto);
        this.proto = proto;
    }
}
