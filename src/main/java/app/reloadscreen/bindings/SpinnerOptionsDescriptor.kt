/*
 * Describes SpinnerOptions (enabled, color, size) as a ClassDefinition whose properties are read
 * and written through one shared integer-indexed accessor. The companion creates the accessor and
 * the definition once. Each PropertyDefinition's position selects a branch of the when switches in
 * getValue and setValue.
 */
package app.reloadscreen.bindings

import expo.modules.updates.reloadscreen.SpinnerOptions
import expo.modules.updates.reloadscreen.SpinnerSize
import meta.MetaEntry
import modules.ModuleComponent
import records.ViewPropScope
import typeinfo.ClassDefinition
import typeinfo.FieldTypes
import typeinfo.IndexedPropertyAccessor
import typeinfo.PropertyDefinition
import typeinfo.TypeReference

/**
 * Concrete [IndexedPropertyAccessor] for [SpinnerOptions].
 * Property indices match the order of the [PropertyDefinition]s below.
 */
class SpinnerOptionsDescriptor private constructor() : IndexedPropertyAccessor {

    /**
     * Positions 0 to 2 are valid. For example, getValue(2, options) returns options.size because
     * "size" is declared with position 2. Any other index throws IndexOutOfBoundsException.
     */
    override fun getValue(index: Int, obj: Any): Any? = when (index) {
        0 -> (obj as SpinnerOptions).enabled
        1 -> (obj as SpinnerOptions).color
        2 -> (obj as SpinnerOptions).size
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun setValue(index: Int, obj: Any, value: Any?) {
        when (index) {
            // Null is accepted for every field. A value of another type, such as a String for
            // enabled, throws ClassCastException.
            0 -> (obj as SpinnerOptions).enabled = value as Boolean?
            1 -> (obj as SpinnerOptions).color = value as String?
            2 -> (obj as SpinnerOptions).size = value as SpinnerSize?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val definition: ClassDefinition = run {
            val accessor = SpinnerOptionsDescriptor()
            val nfTypes = arrayOf(TypeReference(ModuleComponent::class.java))
            val meta: Array<MetaEntry> = arrayOf(
                MetaEntry(), MetaEntry(), MetaEntry(), MetaEntry(), MetaEntry(), MetaEntry(), MetaEntry(),
            )
            // Adding a field means a new PropertyDefinition with the next position and matching
            // branches in both switches. size, a SpinnerSize, is described through FieldTypes.of
            // rather than a predefined entry.
            ClassDefinition(
                SpinnerOptions::class.java,
                nfTypes,
                arrayOf(
                    PropertyDefinition(
                        "enabled",
                        arrayOf(TypeReference(ViewPropScope::class.java)),
                        FieldTypes.BOOLEAN,
                        0,
                        accessor,
                    ),
                    PropertyDefinition(
                        "color",
                        arrayOf(TypeReference(ViewPropScope::class.java)),
                        FieldTypes.STRING,
                        1,
                        accessor,
                    ),
                    PropertyDefinition(
                        "size",
                        arrayOf(TypeReference(ViewPropScope::class.java)),
                        FieldTypes.of(SpinnerSize::class.java, true, null),
                        2,
                        accessor,
                    ),
                ),
                meta,
            )
        }
    }
}
