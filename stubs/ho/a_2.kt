// Stand-in for an obfuscated copy of Kotlin's Duration accessors: c is inWholeMilliseconds.
package ho

import kotlin.time.Duration

object a_2 {
  @JvmStatic
  fun c(duration: Duration): Long = duration.inWholeMilliseconds
}
