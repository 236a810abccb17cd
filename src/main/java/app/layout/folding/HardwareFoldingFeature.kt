/*
 * Holds a folding feature's bounds, type and state, validating the bounds once in init and
 * comparing instances by value across all three properties.
 */
package app.layout.folding

import geometry.WindowBounds

class HardwareFoldingFeature(
  bounds: WindowBounds,
  type: FoldingAttribute,
  state: FoldingAttribute,
) {
  val bounds: WindowBounds
  val type: FoldingAttribute
  val state: FoldingAttribute

  init {
    this.bounds = bounds
    this.type = type
    this.state = state
    // Rejected only when both sides are zero, so a 0-wide, 800-tall line passes.
    if (bounds.width == 0 && bounds.height == 0) {
      throw IllegalArgumentException("Bounds must be non zero")
    }
    // Throws only when both left and top are nonzero; bounds at left 0, top 300 pass because they
    // touch the left edge.
    if (bounds.left != 0 && bounds.top != 0) {
      throw IllegalArgumentException("Bounding rectangle must start at the top or left window edge for folding features")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as HardwareFoldingFeature

    if (bounds != other.bounds) return false
    if (type != other.type) return false
    return state == other.state
  }

  override fun hashCode(): Int {
    var result = bounds.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + state.hashCode()
    return result
  }

  override fun toString(): String =
    HardwareFoldingFeature::class.java.simpleName + " { $bounds, type=$type, state=$state }"
}
