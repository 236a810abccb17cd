/*
 * Pairs window bounds with a density value as a value object; the Rect constructor wraps the rect
 * in WindowBounds and delegates to the primary constructor.
 */
package app.layout.folding

import android.graphics.Rect
import geometry.WindowBounds

class WindowMetrics(bounds: WindowBounds, density: Float) {
  val bounds: WindowBounds
  val density: Float

  init {
    this.bounds = bounds
    this.density = density
  }

  constructor(rect: Rect, density: Float) : this(WindowBounds(rect), density)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as WindowMetrics

    if (bounds != other.bounds) return false
    // Both bounds and density must match, and hashCode combines the same two values so equal
    // metrics hash alike.
    return density == other.density
  }

  override fun hashCode(): Int {
    var result = bounds.hashCode()
    result = 31 * result + density.hashCode()
    return result
  }

  override fun toString(): String = "WindowMetrics(_bounds=$bounds, density=$density)"
}
