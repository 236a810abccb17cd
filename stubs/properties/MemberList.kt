// Stand-in for kotlin-reflect's KClass.memberProperties and KType.javaType helpers under invented names.
package properties

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaType
import reflect.typeinfo.LazyKType
import types.typeInfoOf

/** One member property with the annotations on the property and on its backing field. */
class ReflectedMember(val property: KProperty1<*, *>) {
    val annotations: List<Annotation> get() = property.annotations + (property.javaField?.annotations?.toList() ?: emptyList())
    val type: KType get() = property.returnType
}

fun KClass<*>.toMemberList(): List<ReflectedMember> = memberProperties.map { ReflectedMember(it) }

fun KType.typeOf(): LazyKType = LazyKType(javaType.typeInfoOf(isMarkedNullable)) { qh.u_2(this) }
