package app.api

internal suspend fun PronunciationAssessmentSession.retryBackoff(noteKey: String, requestedDelayMs: Long) {
    // Keep the delay between 1 ms and 30 s.
    val delayMs = requestedDelayMs.coerceIn(1L, 30000L)
    // A request of 0 or less still waits 1 ms, and 45000 becomes 30000.
    clearNote(noteKey, delayMs)
}
