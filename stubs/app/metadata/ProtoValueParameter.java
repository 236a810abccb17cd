// Stand-in for kotlin-reflect's ProtoBuf.ValueParameter metadata message (wraps the real one).
package app.metadata;

import app.protobuf.ProtoMessage;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ProtoValueParameter extends ProtoMessage {
    public final ProtoBuf.ValueParameter proto;

    public ProtoValueParameter(ProtoBuf.ValueParameter proto) {
        super(proto);
        this.proto = proto;
    }
}
