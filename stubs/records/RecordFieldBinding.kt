// Stand-in for Expo's record property descriptor (JS key, type, setter, converter and whether the field is required).
package records

import converters.TypeConverterBase
import reflect.typeinfo.LazyKType

class RecordFieldBinding(
    val name: String,
    val lazyType: LazyKType,
    val property: Setter,
    val converter: TypeConverterBase<*>,
    val isNullable: Boolean
) {
    /** Writes a converted value into a record instance. */
    fun interface Setter {
        fun set(target: Any, value: Any?)
    }

    val required: Boolean get() = isNullable
    val type: LazyKType get() = lazyType
    val setter: Setter get() = property
}

/** The record converter's name for the same descriptor. */
typealias LearningCallback = RecordFieldBinding
