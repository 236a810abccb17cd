// Stand-in for generated record metadata: the record class, its annotations, properties and functions.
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

class ClassDescriptor(
    @JvmField val clazz: Class<*>,
    @JvmField val annotations: Array<ClassRef>,
    @JvmField val properties: Array<PropertyDescriptor>,
    @JvmField val functions: Array<out Any?>
) {
    fun property(name: String): PropertyDescriptor? = properties.firstOrNull { it.name == name }
}

object DescriptorDefaults {
    /** No functions. */
    @JvmField
    val annotations: Array<out Any?> = emptyArray<Any?>()
}
