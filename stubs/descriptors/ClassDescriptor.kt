// Stand-in for generated record metadata: the record class, its annotations, properties and functions; the name also stands for kotlin-reflect's ClassDescriptor (getTypeConstructor, from the real class's descriptor).
package descriptors

import reflect.ClassRef

open class ClassDescriptor(
    @JvmField val clazz: Class<*>,
    @JvmField val annotations: Array<ClassRef>,
    @JvmField val properties: Array<PropertyDescriptor>,
    @JvmField val functions: Array<out Any?>
) {
    fun property(name: String): PropertyDescriptor? = properties.firstOrNull { it.name == name }

    /** The class's constructors (kotlin-reflect's getConstructors), over the real Java ones. */
    /** The class's type constructor, as kotlin-reflect builds it for the real class. */
    open fun getTypeConstructor(): types.TypeConstructor = types.TypeConstructor.of(clazz)

    open fun getSupertypes(): Collection<Any?> = clazz.declaredConstructors.map { members.ConstructorMembers(it) }
}
