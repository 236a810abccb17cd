// Stand-in for an obfuscated copy of kotlinx.serialization's SerialDescriptor; it wraps the real descriptor.
package serial

class SerialDescriptor(val descriptor: kotlinx.serialization.descriptors.SerialDescriptor) {
    val elementCount: Int get() = descriptor.elementsCount
    val kind: kotlinx.serialization.descriptors.SerialKind get() = descriptor.kind

    fun getElementName(index: Int): String = descriptor.getElementName(index)

    fun getElementAnnotations(index: Int): List<Annotation> = descriptor.getElementAnnotations(index)

    override fun toString(): String = descriptor.toString()
}
