/*
 * Describes ReloadScreenImageSource's four properties as a ClassDefinition whose reads and writes
 * all go through one integer-indexed accessor. The companion builds the definition once. Each
 * PropertyDefinition carries a position and the shared accessor. getValue and setValue turn that
 * position back into a field with a when switch, so if a position and its switch branch drift
 * apart, a name silently maps to another field.
 */
package app.reloadscreen.bindings

import android.net.Uri
import expo.modules.updates.reloadscreen.ReloadScreenImageSource
import meta.MetaEntry
import modules.ModuleComponent
import records.ViewPropScope
import typeinfo.ClassDefinition
import typeinfo.FieldTypes
import typeinfo.IndexedPropertyAccessor
import typeinfo.PropertyDefinition
import typeinfo.TypeReference

/**
 * Concrete [IndexedPropertyAccessor] for [ReloadScreenImageSource].
 * All get/set operations are resolved by an integer switch, without reflection.
 *
 * Property indices are positional, matching the order of the [PropertyDefinition]s below.
 */
class ImageSourceDescriptor private constructor() : IndexedPropertyAccessor {

    /**
     * Every branch casts obj, so an object of another class fails with ClassCastException. An
     * index outside 0..3 throws IndexOutOfBoundsException whose message is the index. Example:
     * getValue(1, source) returns source.width because "width" is declared with position 1.
     */
    override fun getValue(index: Int, obj: Any): Any? = when (index) {
        0 -> (obj as ReloadScreenImageSource).url
        1 -> (obj as ReloadScreenImageSource).width
        2 -> (obj as ReloadScreenImageSource).height
        3 -> (obj as ReloadScreenImageSource).scale
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun setValue(index: Int, obj: Any, value: Any?) {
        when (index) {
            // Each value is cast to the field's nullable type, so null clears any of the four
            // fields. A value of the wrong type, such as an Int for width, throws
            // ClassCastException before anything is assigned.
            0 -> (obj as ReloadScreenImageSource).url = value as Uri?
            1 -> (obj as ReloadScreenImageSource).width = value as Double?
            2 -> (obj as ReloadScreenImageSource).height = value as Double?
            3 -> (obj as ReloadScreenImageSource).scale = value as Double?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val definition: ClassDefinition = run {
            val accessor = ImageSourceDescriptor()
            val nfTypes = arrayOf(TypeReference(ModuleComponent::class.java))
            val meta: Array<MetaEntry> = arrayOf(
                MetaEntry(), MetaEntry(), MetaEntry(), MetaEntry(),
                MetaEntry(), MetaEntry(), MetaEntry(), MetaEntry(),
            )
            ClassDefinition(
                ReloadScreenImageSource::class.java,
                nfTypes,
                arrayOf(
                    PropertyDefinition(
                        "url",
                        arrayOf(TypeReference(ViewPropScope::class.java)),
                        FieldTypes.of(Uri::class.java, true, null),
                        0,
                        accessor,
                    ),
                    PropertyDefinition(
                        "width",
                        arrayOf(TypeReference(ViewPropScope::class.java)),
                        FieldTypes.DOUBLE,
                        1,
                        accessor,
                    ),
                    PropertyDefinition(
                        "height",
                        arrayOf(TypeReference(ViewPropScope::class.java)),
                        FieldTypes.DOUBLE,
                        2,
                        accessor,
                    ),
                    PropertyDefinition(
                        "scale",
                        arrayOf(TypeReference(ViewPropScope::class.java)),
                        FieldTypes.DOUBLE,
                        3,
                        accessor,
                    ),
                ),
                meta,
            )
        }
    }
}
