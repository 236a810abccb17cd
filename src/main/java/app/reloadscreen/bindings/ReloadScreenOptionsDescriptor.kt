/*
 * Exposes ReloadScreenOptions as a ClassDefinition of six properties, three of which hold other
 * described types: image (ReloadScreenImageSource), spinner (SpinnerOptions) and imageResizeMode
 * (ImageResizeMode). A single accessor instance, created in the companion, is handed to every
 * PropertyDefinition. Its when switches translate each definition's position, 0 to 5, into the
 * matching field read or write. Positions, switch branches and declared field types must change
 * together, or indexed access lands on the wrong field or fails its cast.
 */
package app.reloadscreen.bindings

import expo.modules.updates.reloadscreen.ImageResizeMode
import expo.modules.updates.reloadscreen.ReloadScreenImageSource
import expo.modules.updates.reloadscreen.ReloadScreenOptions
import expo.modules.updates.reloadscreen.SpinnerOptions
import meta.MetaEntry
import modules.ModuleComponent
import records.ViewPropScope
import typeinfo.ClassDefinition
import typeinfo.FieldTypes
import typeinfo.IndexedPropertyAccessor
import typeinfo.PropertyDefinition
import typeinfo.TypeReference

/**
 * Concrete [IndexedPropertyAccessor] for [ReloadScreenOptions].
 * Property indices match the order of the [PropertyDefinition]s below.
 */
class ReloadScreenOptionsDescriptor private constructor() : IndexedPropertyAccessor {

    /**
     * Index 6 or any negative index throws IndexOutOfBoundsException. obj must be a
     * ReloadScreenOptions or the cast in the chosen branch throws ClassCastException.
     */
    override fun getValue(index: Int, obj: Any): Any? = when (index) {
        0 -> (obj as ReloadScreenOptions).backgroundColor
        1 -> (obj as ReloadScreenOptions).image
        2 -> (obj as ReloadScreenOptions).imageResizeMode
        3 -> (obj as ReloadScreenOptions).imageFullScreen
        4 -> (obj as ReloadScreenOptions).fade
        5 -> (obj as ReloadScreenOptions).spinner
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun setValue(index: Int, obj: Any, value: Any?) {
        when (index) {
            // The value must already be of the field's type: backgroundColor takes a String, so a
            // color passed as a number throws ClassCastException here, and nothing is parsed or
            // converted. Null is accepted for each of the six fields.
            0 -> (obj as ReloadScreenOptions).backgroundColor = value as String?
            1 -> (obj as ReloadScreenOptions).image = value as ReloadScreenImageSource?
            2 -> (obj as ReloadScreenOptions).imageResizeMode = value as ImageResizeMode?
            3 -> (obj as ReloadScreenOptions).imageFullScreen = value as Boolean?
            4 -> (obj as ReloadScreenOptions).fade = value as Boolean?
            5 -> (obj as ReloadScreenOptions).spinner = value as SpinnerOptions?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        /**
         * Static field built once at companion initialization.
         */
        @JvmField
        val definition: ClassDefinition = run {
            // One accessor serves all six PropertyDefinitions. It has no fields, so sharing it
            // needs no coordination.
            val accessor = ReloadScreenOptionsDescriptor()
            val nfTypes = arrayOf(TypeReference(ModuleComponent::class.java))
            val meta: Array<MetaEntry> = arrayOf(
                MetaEntry(), MetaEntry(), MetaEntry(), MetaEntry(), MetaEntry(),
                MetaEntry(), MetaEntry(), MetaEntry(), MetaEntry(), MetaEntry(),
            )
            // Nested and enum types use FieldTypes.of with their class, true and null.
            // backgroundColor, imageFullScreen and fade use the predefined FieldTypes.STRING and
            // FieldTypes.BOOLEAN entries, even though setValue treats their fields as nullable.
            ClassDefinition(
                ReloadScreenOptions::class.java,
                nfTypes,
                arrayOf(
                    PropertyDefinition(
                        "backgroundColor",
                        arrayOf(TypeReference(ViewPropScope::class.java)),
                        FieldTypes.STRING,
                        0,
                        accessor,
                    ),
                    PropertyDefinition(
                        "image",
                        arrayOf(TypeReference(ViewPropScope::class.java)),
                        FieldTypes.of(ReloadScreenImageSource::class.java, true, null),
                        1,
                        accessor,
                    ),
                    PropertyDefinition(
                        "imageResizeMode",
                        arrayOf(TypeReference(ViewPropScope::class.java)),
                        FieldTypes.of(ImageResizeMode::class.java, true, null),
                        2,
                        accessor,
                    ),
                    PropertyDefinition(
                        "imageFullScreen",
                        arrayOf(TypeReference(ViewPropScope::class.java)),
                        FieldTypes.BOOLEAN,
                        3,
                        accessor,
                    ),
                    PropertyDefinition(
                        "fade",
                        arrayOf(TypeReference(ViewPropScope::class.java)),
                        FieldTypes.BOOLEAN,
                        4,
                        accessor,
                    ),
                    PropertyDefinition(
                        "spinner",
                        arrayOf(TypeReference(ViewPropScope::class.java)),
                        FieldTypes.of(SpinnerOptions::class.java, true, null),
                        5,
                        accessor,
                    ),
                ),
                meta,
            )
        }
    }
}
