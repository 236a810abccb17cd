/*
 * Value object for a generic type: its class, nullability, optional introspection and the TypeInfo
 * of each type argument in order. equals and hashCode use all four fields, so two instances match
 * only when their argument lists are equal element by element in the same order.
 */
package reflect.typeinfo;

import java.util.ArrayList;

import jh.i_2;
import tg.g_2;

public final class ParameterizedTypeInfo implements TypeInfo {

    public final Class<?> jClass;
    public final boolean isNullable;
    public final g_2 introspection;
    public final ArrayList<TypeInfo> params;

    public ParameterizedTypeInfo(Class<?> jClass, boolean isNullable, g_2 introspection, ArrayList<TypeInfo> params) {
        i_2.f("jClass", jClass);
        this.jClass = jClass;
        this.isNullable = isNullable;
        this.introspection = introspection;
        // The list is stored as passed, not copied, so later changes to the caller's list change
        // this object's equality and hash.
        this.params = params;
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
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ParameterizedTypeInfo)) {
            return false;
        }
        ParameterizedTypeInfo parameterizedTypeInfo = (ParameterizedTypeInfo) obj;
        if (!i_2.b(this.jClass, parameterizedTypeInfo.jClass) || this.isNullable != parameterizedTypeInfo.isNullable || !i_2.b(this.introspection, parameterizedTypeInfo.introspection)) {
            return false;
        }
        return this.params.equals(parameterizedTypeInfo.params);
    }

    @Override
    public final String toString() {
        return "Parameterized(jClass=" + this.jClass + ", isNullable=" + this.isNullable + ", introspection=" + this.introspection + ", params=" + this.params + ")";
    }

    @Override
    public final int hashCode() {
        int c = a0.i_2.c(this.jClass.hashCode() * 31, 31, this.isNullable);
        g_2 currentIntrospection = this.introspection;
        // A null introspection contributes 0; the params hash is added last, after the other
        // fields are scaled by 31.
        return this.params.hashCode() + ((c + (currentIntrospection == null ? 0 : currentIntrospection.hashCode())) * 31);
    }
}
