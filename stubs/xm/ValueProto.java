// Stand-in for an obfuscated copy of kotlin-reflect's ProtoBuf.Annotation.Argument.Value: the real message's fields.
package xm;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

/**
 * Copies every field of the real value once; annotation is null when none is set, whereas the real
 * getAnnotation returns a default instance.
 */
public class ValueProto {
    public final ValueType type;
    public final int flags;
    public final long intValue;
    public final float floatValue;
    public final double doubleValue;
    public final int stringValue;
    public final int classId;
    public final int enumValueId;
    public final AnnotationProto annotation;
    public final List arrayElements;
    public final int arrayDimensionCount;

    public ValueProto(ProtoBuf.Annotation.Argument.Value real) {
        this.type = ValueType.of(real.getType());
        this.flags = real.getFlags();
        this.intValue = real.getIntValue();
        this.floatValue = real.getFloatValue();
        this.doubleValue = real.getDoubleValue();
        this.stringValue = real.getStringValue();
        this.classId = real.getClassId();
        this.enumValueId = real.getEnumValueId();
        this.annotation = real.hasAnnotation() ? new AnnotationProto(real.getAnnotation()) : null;
        ArrayList list = new ArrayList();
        for (ProtoBuf.Annotation.Argument.Value element : real.getArrayElementList()) {
            list.add(new ValueProto(element));
        }
        this.arrayElements = list;
        this.arrayDimensionCount = real.getArrayDimensionCount();
    }
}
