// Stand-in for an obfuscated copy of kotlin-reflect's ProtoBuf.Annotation.Argument: name id and value of the real message.
package xm;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public class ArgumentProto {
    public final int nameId;
    public final ValueProto value;

    public ArgumentProto(ProtoBuf.Annotation.Argument real) {
        this.nameId = real.getNameId();
        this.value = new ValueProto(real.getValue());
    }
}
