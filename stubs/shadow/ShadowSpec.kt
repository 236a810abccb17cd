// Stand-in for React Native's BoxShadow (offsets, optional color, blur, spread and inset).
package shadow

data class ShadowSpec(
    val offsetX: Float,
    val offsetY: Float,
    val color: Int?,
    val blurRadius: Float?,
    val spreadDistance: Float?,
    val inset: Boolean?,
)
