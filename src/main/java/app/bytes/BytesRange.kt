/*
 * Holds an integer from-to pair that is equal to another only when both bounds match, and prints
 * as the two bounds formatted by RangeFormat joined by a hyphen.
 */
package app.bytes

import text.RangeFormat

class BytesRange(
    @JvmField val from: Int,
    @JvmField val to: Int
) {
    override fun equals(other: Any?) =
        if (this === other) {
            true
        } else if (other?.javaClass != javaClass) {
            false
        } else {
            other as BytesRange
            from == other.from && to == other.to
        }

    /**
     * Example: from 2 and to 5 hash to 31*2+5 = 67.
     */
    override fun hashCode() =
        31 * from + to

    override fun toString(): String =
        String.format(null, "%s-%s", RangeFormat.boundToString(from), RangeFormat.boundToString(to))

    companion object {
        @JvmField
        val pool = lazy { Regex("-") }
    }
}
