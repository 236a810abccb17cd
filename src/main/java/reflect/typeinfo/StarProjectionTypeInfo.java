/*
 * Single shared instance standing for a star-projected type argument: it reports Object, is always
 * nullable and has no introspection.
 */
package reflect.typeinfo;

import tg.g_2;

public final class StarProjectionTypeInfo implements TypeInfo {
    public static final StarProjectionTypeInfo INSTANCE = new StarProjectionTypeInfo();

    @Override
    public final Class<?> getJClass() {
        return Object.class;
    }

    @Override
    public final boolean isMarkedNullable() {
        return true;
    }

    @Override
    public final g_2 getIntrospection() {
        return null;
    }
}
