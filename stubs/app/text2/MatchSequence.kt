// Stand-in for an obfuscated copy of Kotlin's DelimitedRangesSequence (ranges between the finder's matches).
package app.text2

import ph.MatchRange

class MatchSequence(
    @JvmField val input: CharSequence,
    @JvmField val limit: Int,
    @JvmField val finder: (CharSequence, Int) -> Any?
) : Sequence<MatchRange> {
    override fun iterator(): Iterator<MatchRange> = MatchRangeIterator(this)
}
