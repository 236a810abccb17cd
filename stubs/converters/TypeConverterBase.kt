// Stand-in for Expo's DynamicAwareTypeConverters (null handling, then a JS map or a plain map to the subclass).
package converters

import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableMap
import expo.modules.kotlin.exception.CodedException
import module.ModuleFunction
import reflect.typeinfo.LazyKType
import registry.ConverterRegistry
import kotlin.reflect.KClass

abstract class TypeConverterBase<T : Any>(
    val converterRegistry: ConverterRegistry,
    val typeDescriptor: LazyKType
) {
    /** The same type under the name the record lambdas read. */
    val lazyType: LazyKType get() = typeDescriptor

    fun interface ObjectConstructor {
        fun construct(): Any
    }

    /** Builds instances through the no-argument constructor, as Expo's ObjectConstructorFactory does first. */
    protected fun objectConstructor(type: KClass<*>): ObjectConstructor {
        // A class with no no-argument constructor makes getDeclaredConstructor throw
        // NoSuchMethodException here, where Expo's factory falls back to an unsafe allocator.
        val constructor = type.java.getDeclaredConstructor().apply { isAccessible = true }
        return ObjectConstructor { constructor.newInstance() }
    }

    open fun convert(value: Any?, context: ModuleFunction, uiManager: Boolean): Any? {
        if (value == null || (value is Dynamic && value.isNull)) {
            if (typeDescriptor.typeInfo.isMarkedNullable) return null
            throw CodedException("ERR_NULL_ARGUMENT", "Cannot assign null to not nullable type '$typeDescriptor'.", null)
        }
        @Suppress("UNCHECKED_CAST")
        return when (value) {
            is Dynamic -> convertFromReadableMap(value.asMap(), context, uiManager)
            is ReadableMap -> convertFromReadableMap(value, context, uiManager)
            is Map<*, *> -> convertFromMap(value as Map<String, Any?>, context, uiManager)
            else -> throw CodedException("ERR_TYPE_MISMATCH", "Cannot convert '$value' to '$typeDescriptor'.", null)
        }
    }

    open fun convertFromReadableMap(map: ReadableMap, context: ModuleFunction, uiManager: Boolean): T =
        throw CodedException("ERR_TYPE_MISMATCH", "Cannot convert a map to '$typeDescriptor'.", null)

    open fun convertFromMap(map: Map<String, Any?>, context: ModuleFunction, uiManager: Boolean): T =
        throw CodedException("ERR_TYPE_MISMATCH", "Cannot convert a map to '$typeDescriptor'.", null)
}
