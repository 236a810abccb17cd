/*
 * Value object for a non-generic type: its class, nullability and optional introspection, with no
 * type arguments. LazyKType renders it without angle brackets.
 */
package reflect.typeinfo;

import jh.i_2;
import tg.g_2;

public final class SimpleTypeInfo implements TypeInfo {

    public final Class<?> jClass;
    public final boolean isNullable;
    public final g_2 introspection;

    public SimpleTypeInfo(Class<?> jClass, boolean isNullable, g_2 introspection) {
        i_2.f("jClass", jClass);
        this.jClass = jClass;
        this.isNullable = isNullable;
        this.introspection = introspection;
    }

    @Override
    public final Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.isNullable;
    }

    @Override
    public final g_2 getIntrospection() {
        return this.introspection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleTypeInfo)) {
            return false;
        }
        SimpleTypeInfo simpleTypeInfo = (SimpleTypeInfo) obj;
        // Class and introspection are compared with i_2.b and nullability must match too, so
        // nullable and non-null variants of one class are unequal.
        if (i_2.b(this.jClass, simpleTypeInfo.jClass) && this.isNullable == simpleTypeInfo.isNullable && i_2.b(this.introspection, simpleTypeInfo.introspection)) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "Simple(jClass=" + this.jClass + ", isNullable=" + this.isNullable + ", introspection=" + this.introspection + ")";
    }

    @Override
    public final int hashCode() {
        int c = a0.i_2.c(this.jClass.hashCode() * 31, 31, this.isNullable);
        g_2 currentIntrospection = this.introspection;
        // Unlike ParameterizedTypeInfo, the sum is not scaled again, and a null introspection adds
        // 0; hashing the same three fields as equals keeps equal objects hashing alike.
        return c + (currentIntrospection == null ? 0 : currentIntrospection.hashCode());
    }
}
