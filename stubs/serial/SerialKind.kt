// Stand-in for an obfuscated copy of kotlinx.serialization's SerialKind constants; it hands out the real kinds.
package serial

object SerialKind {
    @JvmField
    val ENUM: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.SerialKind.ENUM
}
