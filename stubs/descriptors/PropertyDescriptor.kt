// Stand-in for generated record metadata: one property (name, annotations, kind, index into its accessor).
package descriptors

import reflect.ClassRef

class PropertyDescriptor(
    @JvmField val name: String,
    @JvmField val annotations: Array<ClassRef>,
    @JvmField val type: PropertyType,
    @JvmField val index: Int,
    @JvmField val accessor: PropertyAccessor
) {
    fun get(receiver: Any?): Any? = accessor.getValueAt(index, receiver)

    fun set(receiver: Any?, value: Any?) = accessor.setValueAt(index, receiver, value)
}
