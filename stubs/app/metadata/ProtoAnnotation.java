// Stand-in for kotlin-reflect's ProtoBuf.Annotation metadata message (wraps the real one).
package app.metadata;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ProtoAnnotation {
    public final ProtoBuf.Annotation proto;

    public ProtoAnnotation(ProtoBuf.Annotation proto) {
        this.proto = proto;
    }

    @Override
    public String toString() {
        return proto.toString();
    }
}
