// Stand-in for generated record metadata: the record class, its annotations, properties and functions.
package descriptors

import reflect.ClassRef

class ClassDescriptor(
    @JvmField val clazz: Class<*>,
    @JvmField val annotations: Array<ClassRef>,
    @JvmField val properties: Array<PropertyDescriptor>,
    @JvmField val functions: Array<out Any?>
) {
    fun property(name: String): PropertyDescriptor? = properties.firstOrNull { it.name == name }
}
