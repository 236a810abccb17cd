// Stand-in for kotlinx.serialization's internal EnumDescriptor (a plugin-generated descriptor of enum entries).
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class EnumDescriptor(override val serialName: String, override val elementsCount: Int) : SerialDescriptor {
    @JvmField var added: Int = -1
    @JvmField val names: Array<String> = Array(elementsCount) { "[UNINITIALIZED]" }
    @JvmField val optionalFlags: BooleanArray = BooleanArray(elementsCount)
    @JvmField val elementAnnotations: Array<List<Annotation>?> = arrayOfNulls(elementsCount)
    /**
     * Starts empty and is never filled from names here, so getElementIndex gives UNKNOWN_NAME
     * until it is set, whereas kotlinx.serialization builds this lookup from the added element
     * names.
     */
    @JvmField var indexByName: Map<String, Int> = emptyMap()

    private val elementDescriptors by lazy {
        Array(elementsCount) { buildSerialDescriptor("$serialName.${names[it]}", StructureKind.OBJECT) }
    }

    override val kind: SerialKind get() = SerialKind.ENUM

    override fun getElementName(index: Int): String = names[index]

    override fun getElementIndex(name: String): Int = indexByName[name] ?: kotlinx.serialization.encoding.CompositeDecoder.UNKNOWN_NAME

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index] ?: emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = optionalFlags[index]

    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}
