package app.text2

import app.retry.RangeUtils
import java.util.NoSuchElementException
import ph.MatchRange

class MatchRangeIterator(
  val input: MatchSequence
) : Iterator<MatchRange> {
  // -1: next range not computed yet, 0: no more ranges, 1: next range is ready
  var nextState = -1
  /**
   * The first range starts at the beginning of the input.
   */
  var nextStart = RangeUtils.coerceStart(0, input.input.length)
  var nextIndex = nextStart
  var nextRange: MatchRange? = null
  var matchCount = 0 // Tracks the number of matches found so far

  fun calcNext() {
    // A negative index marks that the final range was already returned.
    if (nextIndex < 0) {
      nextState = 0
      nextRange = null
      return
    }

    // Check if the limit is set and if we've reached its boundary
    if (input.limit > 0 && ++matchCount >= input.limit || nextIndex > input.input.length) {
      // If a limit is set and we've exceeded or met it, return the rest of the string
      nextRange = MatchRange(nextStart, StringUtils.lastIndex(input.input), 1)
      nextIndex = -1
    } else {
      val match = input.finder(input.input, nextIndex) as Pair<*, *>?
      if (match == null) {
        nextRange = MatchRange(nextStart, StringUtils.lastIndex(input.input), 1)
        nextIndex = -1
      } else {
        // The finder returns the match start and the match length.
        val index = (match.first as Number).toInt()
        val length = (match.second as Number).toInt()
        // The range runs from the previous match end up to, but not including, this match.
        nextRange = RangeUtils.until(nextStart, index)
        nextStart = index + length

        // Bumps the index by at least 1 to prevent infinite loops on zero-length matches.
        nextIndex = nextStart + (if (length == 0) 1 else 0)
      }
    }
    nextState = 1
  }

  override fun hasNext(): Boolean {
    if (nextState == -1) {
      calcNext()
    }
    return nextState == 1
  }

  override fun next(): MatchRange {
    if (nextState == -1) {
      calcNext()
    }
    if (nextState == 0) throw NoSuchElementException()
    val answer = nextRange as MatchRange
    // Clearing the state makes the next call compute a fresh range.
    nextRange = null
    nextState = -1
    return answer
  }
}
