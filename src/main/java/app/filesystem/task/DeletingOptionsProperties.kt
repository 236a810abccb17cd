/*
 * Exposes the single field of `DeletingOptions` through numeric indices. `DESCRIPTOR` records each
 * property's name, field type and index, and names this object as its accessor. `getProperty` and
 * `setProperty` map that same index to the field.
 */
package app.filesystem.task

import expo.modules.filesystem.legacy.DeletingOptions
import modules.ModuleComponent
import records.ViewPropScope
import typeinfo.ClassDefinition
import typeinfo.FieldTypes
import typeinfo.IndexedPropertyAccessor
import typeinfo.PropertyDefinition
import typeinfo.TypeReference
import meta.MetaEntry

/** Indexed `expo.modules.filesystem.legacy.DeletingOptions` properties (index 0: idempotent boolean). */
object DeletingOptionsProperties : IndexedPropertyAccessor {
  val DESCRIPTOR: ClassDefinition = run {
    val properties = arrayOfNulls<PropertyDefinition>(1)
    // The index 0 here must match the `when` branches below, since callers reach the field through
    // this number.
    properties[0] = PropertyDefinition("idempotent", arrayOf(TypeReference(ViewPropScope::class.java)), FieldTypes.BOOLEAN, 0, DeletingOptionsProperties)
    ClassDefinition(DeletingOptions::class.java, arrayOf(TypeReference(ModuleComponent::class.java)), properties, Array(5) { MetaEntry() })
  }

  /**
   * A null or non-`DeletingOptions` instance fails the cast and throws, and any index other than 0
   * throws `IndexOutOfBoundsException` carrying the index.
   */
  override fun getProperty(index: Int, instance: Any?): Any? = when (index) {
    0 -> (instance as DeletingOptions).idempotent
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun setProperty(index: Int, instance: Any?, value: Any?) {
    when (index) {
      // The value must be a non-null `Boolean`, and null fails this cast.
      0 -> (instance as DeletingOptions).idempotent = value as Boolean
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
