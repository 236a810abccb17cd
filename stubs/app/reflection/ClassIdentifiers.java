// Stand-in for an obfuscated copy of kotlin-reflect's ReflectClassUtilKt.getClassId (hands on to the real one).
package app.reflection;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

import app.names.ClassIdentifier;

public final class ClassIdentifiers {
    private ClassIdentifiers() {}

    public static ClassIdentifier fromClass(Class<?> klass) {
        return new ClassIdentifier(ReflectClassUtilKt.getClassId(klass));
    }
}
