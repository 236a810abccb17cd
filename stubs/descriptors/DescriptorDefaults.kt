// Stand-in for generated record metadata defaults (a record without functions).
package descriptors

object DescriptorDefaults {
    /** No functions. */
    @JvmField
    val annotations: Array<out Any?> = emptyArray<Any?>()
}
