// Stand-in for Expo's conversion of a Java type into its type descriptor (class, arguments, nullability).
package types

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import reflect.typeinfo.ParameterizedTypeInfo
import reflect.typeinfo.SimpleTypeInfo
import reflect.typeinfo.StarProjectionTypeInfo
import reflect.typeinfo.TypeInfo

fun Type.typeInfoOf(nullable: Boolean = false): TypeInfo = when (this) {
    is Class<*> -> SimpleTypeInfo(this, nullable, null)
    is ParameterizedType -> ParameterizedTypeInfo(
        rawType as Class<*>,
        nullable,
        null,
        ArrayList(actualTypeArguments.map { it.typeInfoOf() })
    )
    is WildcardType -> if (upperBounds.firstOrNull() == Any::class.java) StarProjectionTypeInfo.INSTANCE
        else upperBounds.first().typeInfoOf(nullable)
    else -> throw IllegalArgumentException("Unsupported type: $this")
}
