// Stand-in for an obfuscated copy of kotlin-reflect's ClassKind (same constants); real() gives the real constant.
package zl;

public enum DeclKind {
    CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT;

    public kotlin.reflect.jvm.internal.impl.descriptors.ClassKind real() {
        return kotlin.reflect.jvm.internal.impl.descriptors.ClassKind.valueOf(name());
    }
}
