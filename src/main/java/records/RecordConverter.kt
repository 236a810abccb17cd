/*
 * Builds a record object from either a React Native ReadableMap or a Kotlin map. Each conversion
 * first creates an empty instance of the described class. For kind 0, it then walks the lazily
 * built field list: required keys are enforced, each value goes through the field's own converter,
 * and the setter writes the result. Other kinds return the empty record only when their field map
 * is empty.
 */
package records

import app.bootstrap.CaseDispatcher
import app.filesystem.task.FileSystemException
import com.facebook.react.bridge.ReadableMap
import converters.TypeConverterBase
import exceptions.ModuleException
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import module.ModuleFunction
import reflect.typeinfo.LazyKType
import registry.ConverterRegistry
import util.CloseableUtils

@PublishedApi
internal class RecordConverter(
  converterRegistry: ConverterRegistry,
  typeDescriptor: LazyKType,
  private val kind: Int
) : TypeConverterBase<ConvertibleRecord>(converterRegistry, typeDescriptor) {

  // Kind 0 holds a list of field descriptors, any other kind a field map.
  private val fieldsLazy: Lazy<Any?> = when (kind) {
    // Only kind 1 passes the type descriptor; every other kind, kind 0 included, passes this
    // converter. Because the value is lazy, nothing is built until the first conversion.
    1 -> lazy(CaseDispatcher(4, typeDescriptor, converterRegistry))
    else -> lazy(CaseDispatcher(3, this, converterRegistry))
  }

  override fun convertFromReadableMap(map: ReadableMap, context: ModuleFunction, uiManager: Boolean): ConvertibleRecord {
    val descriptor = typeDescriptor as LazyKType
    val record = objectConstructor(CloseableUtils.classInfo(descriptor.typeInfo.jvmClass())).construct()
    if (kind == 0) {
      for (field in fieldsLazy.value as List<LearningCallback>) {
        val name = field.name
        if (!map.hasKey(name)) {
          if (field.required) {
            // A missing optional field is skipped, so the record keeps whatever value its
            // constructor gave it.
            throw FileSystemException(name, 24)
          }
          continue
        }
        val dynamic = map.getDynamic(name)
        try {
          val converted = try {
            field.converter.convert(dynamic, context, uiManager)
          } catch (throwable: Throwable) {
            // A CodedException keeps its own type, and any other throwable is wrapped in
            // UnexpectedException. Here the type descriptor is reported, while convertFromMap
            // reports the offending value instead.
            throw ModuleException(
              field.name,
              field.type,
              descriptor,
              throwable as? CodedException ?: UnexpectedException(throwable)
            )
          }
          // Fields are set in list order. If a later field fails, the fields already set stay on a
          // record that is never returned.
          field.setter.set(record, converted)
        } finally {
          // Recycling in finally releases each Dynamic even when conversion throws.
          dynamic.recycle()
        }
      }
    } else if ((fieldsLazy.value as Map<*, *>).isNotEmpty()) {
      // Records described by a field map fail as soon as they declare a field.
      throw NullPointerException()
    }
    return record as ConvertibleRecord
  }

  /**
   * This follows the same field rules as convertFromReadableMap, without any recycling. A key that
   * is present with a null value counts as present and reaches the converter as null.
   */
  override fun convertFromMap(map: Map<String, Any?>, context: ModuleFunction, uiManager: Boolean): ConvertibleRecord {
    val record = objectConstructor(
      CloseableUtils.classInfo((typeDescriptor as LazyKType).typeInfo.jvmClass())
    ).construct()
    if (kind == 0) {
      for (field in fieldsLazy.value as List<LearningCallback>) {
        val name = field.name
        val type = field.type
        if (!map.containsKey(name)) {
          if (field.required) {
            throw FileSystemException(name, 24)
          }
          continue
        }
        var value = map[name]
        // Numbers are narrowed to the field's primitive type before conversion.
        if (value is Number) {
          // Only primitive classes match here. For example, a Double 3.7 headed for an int field
          // becomes 3, while any other class leaves the number unchanged.
          value = when (type.typeInfo.jvmClass()) {
            Int::class.javaPrimitiveType -> value.toInt()
            Long::class.javaPrimitiveType -> value.toLong()
            Float::class.javaPrimitiveType -> value.toFloat()
            Double::class.javaPrimitiveType -> value.toDouble()
            else -> value
          }
        }
        val converted = try {
          field.converter.convert(value, context, uiManager)
        } catch (throwable: Throwable) {
          throw ModuleException(
            field.name,
            type,
            value,
            throwable as? CodedException ?: UnexpectedException(throwable)
          )
        }
        field.setter.set(record, converted)
      }
    } else if ((fieldsLazy.value as Map<*, *>).isNotEmpty()) {
      // Records described by a field map fail as soon as they declare a field.
      throw NullPointerException()
    }
    return record as ConvertibleRecord
  }
}
