// Stand-in for kotlin-reflect's ProtoBuf.TypeParameter metadata message (wraps the real one).
package app.metadata;

import app.protobuf.ProtoMessage;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ProtoTypeParameter extends ProtoMessage {
    public final ProtoBuf.TypeParameter proto;

    public ProtoTypeParameter(ProtoBuf.TypeParameter proto) {
        super(proto);
        this.proto = proto;
    }
}
