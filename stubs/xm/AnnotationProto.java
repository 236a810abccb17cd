// Stand-in for an obfuscated copy of kotlin-reflect's ProtoBuf.Annotation: the real message's id and arguments, read into fields.
package xm;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public class AnnotationProto {
    public final ProtoBuf.Annotation real;
    public final int id;
    public final List arguments;

    public AnnotationProto(ProtoBuf.Annotation real) {
        this.real = real;
        this.id = real.getId();
        ArrayList list = new ArrayList();
        for (ProtoBuf.Annotation.Argument argument : real.getArgumentList()) {
            list.add(new ArgumentProto(argument));
        }
        this.arguments = list;
    }
}
