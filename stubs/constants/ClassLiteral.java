// Stand-in for kotlin-reflect's ClassLiteralValue under a recovered name: wraps the real one.
package constants;

import names.ClassIdentifier;

public final class ClassLiteral {
    public final kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue value;

    public ClassLiteral(ClassIdentifier classId, int arrayNestedness) {
        this.value = new kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue(classId.id, arrayNestedness);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassLiteral && ((ClassLiteral) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
