// Stand-in for kotlin-reflect's protobuf-lite extendable message (wraps a real Kotlin metadata message).
package app.protobuf;

import app.metadata.ProtoAnnotation;
import app.metadata.ProtoAnnotationValue;
import java.util.ArrayList;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public class ProtoMessage {
    public final GeneratedMessageLite.ExtendableMessage message;

    public ProtoMessage(GeneratedMessageLite.ExtendableMessage message) {
        this.message = message;
    }

    public boolean hasExtension(Object extension) {
        return message.hasExtension((GeneratedMessageLite.GeneratedExtension) extension);
    }

    /** The extension's value; annotations and annotation values come back under their stand-in names. */
    public Object getExtension(Object extension) {
        return wrap(message.getExtension((GeneratedMessageLite.GeneratedExtension) extension));
    }

    /**
     * Unlike kotlin-reflect's ExtendableMessage, this walks lists element by element, so repeated
     * annotation extensions come back wrapped too; any other value passes through unchanged.
     */
    private static Object wrap(Object value) {
        if (value instanceof List) {
            List list = (List) value;
            ArrayList wrapped = new ArrayList(list.size());
            for (Object element : list) {
                wrapped.add(wrap(element));
            }
            return wrapped;
        }
        if (value instanceof ProtoBuf.Annotation) {
            return new ProtoAnnotation((ProtoBuf.Annotation) value);
        }
        if (value instanceof ProtoBuf.Annotation.Argument.Value) {
            return new ProtoAnnotationValue((ProtoBuf.Annotation.Argument.Value) value);
        }
        return value;
    }

    @Override
    public String toString() {
        return message.toString();
    }
}
