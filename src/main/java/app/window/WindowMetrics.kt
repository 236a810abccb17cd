/*
 * Pairs window bounds with a density as an immutable value whose equality, hash and text all use
 * both fields.
 */
package app.window

import geometry.WindowBounds

class WindowMetrics(
    @JvmField val bounds: WindowBounds,
    @JvmField val density: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WindowMetrics

        if (bounds != other.bounds) return false
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        // Example: a bounds hash of 7 gives 217 plus the density's hash.
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String =
        "WindowMetrics(_bounds=$bounds,"+" density=$density)"
}
