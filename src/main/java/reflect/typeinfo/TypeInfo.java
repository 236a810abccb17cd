/*
 * Common view of a type: Java class, nullability and optional introspection.
 */
package reflect.typeinfo;

import tg.g_2;

public interface TypeInfo {
    Class<?> getJClass();

    g_2 getIntrospection();

    boolean isMarkedNullable();
}
