// Stand-in for Kotlin's internal MatcherMatchResult (kotlin.text.MatchResult over a java.util.regex.Matcher).
package text

import java.util.regex.Matcher

class PatternMatch(private val matcher: Matcher, private val input: CharSequence) : MatchResult {
    override val range: IntRange get() = matcher.start() until matcher.end()
    override val value: String get() = matcher.group()

    /**
     * Not a MatchNamedGroupCollection, so getting a group by name throws
     * UnsupportedOperationException, unlike Kotlin's result, which finds it.
     */
    override val groups: MatchGroupCollection = object : MatchGroupCollection, AbstractCollection<MatchGroup?>() {
        override val size: Int get() = matcher.groupCount() + 1
        override fun iterator(): Iterator<MatchGroup?> = (0 until size).map { get(it) }.iterator()
        override fun get(index: Int): MatchGroup? =
            matcher.group(index)?.let { MatchGroup(it, matcher.start(index) until matcher.end(index)) }
    }

    override val groupValues: List<String> get() = (0..matcher.groupCount()).map { matcher.group(it) ?: "" }

    override fun next(): MatchResult? {
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        if (nextIndex > input.length) return null
        val next = matcher.pattern().matcher(input)
        return if (next.find(nextIndex)) PatternMatch(next, input) else null
    }
}
