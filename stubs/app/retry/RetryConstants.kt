// Stand-in for WorkManager's UnfinishedWorkListener constants (log tag, longest retry delay).
package app.retry

import androidx.work.Logger
import java.util.concurrent.TimeUnit

internal val TAG: String = Logger.tagWithPrefix("UnfinishedWorkListener")

internal val MAX_DELAY: Long = TimeUnit.HOURS.toMillis(1)
