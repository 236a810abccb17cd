// Stand-in for Expo's ExpoTypeConverterProvider: records get a record converter, primitives and plain JS values their own.
package registry

import app.filesystem.task.FileSystemException
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import converters.ConverterFactory
import converters.TypeConverterBase
import module.ModuleFunction
import records.ConvertibleRecord
import records.RecordConverter
import reflect.typeinfo.LazyKType

open class ConverterRegistry : ConverterFactory {
    override fun converterFor(type: LazyKType): TypeConverterBase<*> {
        val jClass = type.typeInfo.jClass
        if (ConvertibleRecord::class.java.isAssignableFrom(jClass)) {
            return RecordConverter(this, type, if (type.typeInfo.introspection != null) 0 else 1)
        }
        // Any class not listed below makes this throw FileSystemException, unlike Expo, which also
        // has converters for enums, arrays, URIs, files and other types.
        val read: ((Any) -> Any?) = when (jClass) {
            String::class.java -> { v -> if (v is Dynamic) v.asString() else v as String }
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> { v -> if (v is Dynamic) v.asInt() else (v as Number).toInt() }
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> { v -> if (v is Dynamic) v.asDouble().toLong() else (v as Number).toLong() }
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> { v -> if (v is Dynamic) v.asDouble() else (v as Number).toDouble() }
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> { v -> if (v is Dynamic) v.asDouble().toFloat() else (v as Number).toFloat() }
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> { v -> if (v is Dynamic) v.asBoolean() else v as Boolean }
            // Lists and maps come back as plain Java collections with their elements left
            // unconverted, unlike Expo, which converts each element to the declared element type.
            Map::class.java, List::class.java, Any::class.java -> { v -> plain(v) }
            else -> throw FileSystemException(type)
        }
        return ValueConverter(this, type, read)
    }

    private fun plain(value: Any?): Any? = when (value) {
        is Dynamic -> when (value.type) {
            ReadableType.Null -> null
            ReadableType.Boolean -> value.asBoolean()
            ReadableType.Number -> value.asDouble()
            ReadableType.String -> value.asString()
            ReadableType.Map -> value.asMap().toHashMap()
            ReadableType.Array -> value.asArray().toArrayList()
        }
        is ReadableMap -> value.toHashMap()
        is ReadableArray -> value.toArrayList()
        else -> value
    }

    private class ValueConverter(
        registry: ConverterRegistry,
        type: LazyKType,
        private val read: (Any) -> Any?
    ) : TypeConverterBase<Any>(registry, type) {
        override fun convert(value: Any?, context: ModuleFunction, uiManager: Boolean): Any? {
            if (value == null || (value is Dynamic && value.isNull)) return super.convert(value, context, uiManager)
            return read(value)
        }
    }
}
