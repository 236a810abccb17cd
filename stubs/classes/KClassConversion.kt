// Stand-in for Kotlin's Class.kotlin (JvmClassMappingKt.getKotlinClass) under an invented name.
package classes

import kotlin.reflect.KClass

fun <T : Any> Class<T>.toKClass(): KClass<T> = this.kotlin
