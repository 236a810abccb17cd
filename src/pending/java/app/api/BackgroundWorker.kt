package app.api

/**
 * Job 0 finishes the session and yields Unit; any other job awaits the background task.
 */
internal suspend fun PronunciationAssessmentSession.backgroundWorker(job: Int): Any? =
    when (job) {
        0 -> {
            finishCurrentSession()
            Unit
        }

        // Suspends on the session's background task and returns its result.
        else -> backgroundTask.k()
    }
