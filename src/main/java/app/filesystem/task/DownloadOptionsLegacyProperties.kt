/*
 * Exposes the four fields of `DownloadOptionsLegacy` (md5, cache, headers, sessionType) through
 * numeric indices. `DESCRIPTOR` lists each property with its name, field type and index, and
 * points back to this object as the accessor. `getProperty` and `setProperty` switch on the same
 * indices. Adding or reordering a property means updating the descriptor array size, the entry and
 * both `when` blocks together.
 */
package app.filesystem.task

import expo.modules.filesystem.legacy.DownloadOptionsLegacy
import expo.modules.filesystem.legacy.SessionType
import modules.ModuleComponent
import records.ViewPropScope
import typeinfo.ClassDefinition
import typeinfo.FieldTypes
import typeinfo.IndexedPropertyAccessor
import typeinfo.PropertyDefinition
import typeinfo.TypeReference
import meta.MetaEntry

/** Indexed properties for Filesystem options (index matches descriptor order). */
object DownloadOptionsLegacyProperties : IndexedPropertyAccessor {
  val DESCRIPTOR: ClassDefinition = run {
    val properties = arrayOfNulls<PropertyDefinition>(4)
    properties[0] = PropertyDefinition("md5", arrayOf(TypeReference(ViewPropScope::class.java)), FieldTypes.BOOLEAN, 0, DownloadOptionsLegacyProperties)
    // Unlike `md5`, `cache` is typed as nullable, so the setter below accepts null for index 1.
    properties[1] = PropertyDefinition("cache", arrayOf(TypeReference(ViewPropScope::class.java)), FieldTypes.NULLABLE_BOOLEAN, 1, DownloadOptionsLegacyProperties)
    properties[2] = PropertyDefinition("headers", arrayOf(TypeReference(ViewPropScope::class.java)), FieldTypes.genericType(Map::class.java, true, listOf(FieldTypes.STRING, FieldTypes.STRING)), 2, DownloadOptionsLegacyProperties)
    // The setter casts to non-null `SessionType`, so passing null for index 3 throws.
    properties[3] = PropertyDefinition("sessionType", arrayOf(TypeReference(ViewPropScope::class.java)), FieldTypes.enumType(SessionType::class.java, false, null), 3, DownloadOptionsLegacyProperties)
    ClassDefinition(DownloadOptionsLegacy::class.java, arrayOf(TypeReference(ModuleComponent::class.java)), properties, Array(8) { MetaEntry() })
  }

  /**
   * For example, `getProperty(2, opts)` returns `opts.headers`, while `getProperty(4, opts)`
   * throws `IndexOutOfBoundsException("4")`.
   */
  override fun getProperty(index: Int, instance: Any?): Any? = when (index) {
    0 -> (instance as DownloadOptionsLegacy).md5
    1 -> (instance as DownloadOptionsLegacy).cache
    2 -> (instance as DownloadOptionsLegacy).headers
    3 -> (instance as DownloadOptionsLegacy).sessionType
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  /**
   * The headers cast cannot check key and value types at runtime, so a map holding non-String
   * entries is stored here unchecked and fails only when later read as `String`.
   */
  @Suppress("UNCHECKED_CAST")
  override fun setProperty(index: Int, instance: Any?, value: Any?) {
    when (index) {
      0 -> (instance as DownloadOptionsLegacy).md5 = value as Boolean
      1 -> (instance as DownloadOptionsLegacy).cache = value as Boolean?
      2 -> (instance as DownloadOptionsLegacy).headers = value as Map<String, String>?
      3 -> (instance as DownloadOptionsLegacy).sessionType = value as SessionType
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
