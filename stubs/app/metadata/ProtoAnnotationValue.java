// Stand-in for kotlin-reflect's ProtoBuf.Annotation.Argument.Value metadata message (wraps the real one).
package app.metadata;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ProtoAnnotationValue {
    public final ProtoBuf.Annotation.Argument.Value proto;

    public ProtoAnnotationValue(ProtoBuf.Annotation.Argument.Value proto) {
        this.proto = proto;
    }
}
