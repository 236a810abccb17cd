// Stand-in for kotlin-reflect's KTypeImpl under an invented name: the Kotlin type it describes and its optional Java type computation.
package wrappers;

import types.PageRef;

public final class TypeWrapper {
    public final PageRef type;
    public final Object computeJavaType;

    public TypeWrapper(PageRef type, Object computeJavaType) {
        this.type = type;
        this.computeJavaType = computeJavaType;
    }
}
