// Stand-in for an obfuscated copy of kotlin-reflect's ProtoBuf.Annotation.Argument.Value.Type (same constants, same order).
package xm;

public enum ValueType {
    BYTE, CHAR, SHORT, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, CLASS, ENUM, ANNOTATION, ARRAY;

    public static ValueType of(kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value.Type real) {
        return real == null ? null : valueOf(real.name());
    }
}
