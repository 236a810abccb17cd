package app.media

/**
 * Lets speech pause the reader's read-aloud and resume it afterwards. The reader enables it and
 * hands in how to pause and resume itself; a token held by whoever paused the reader makes sure
 * only that caller resumes it.
 */
class ReaderResumeCoordinator {
    var enabled = false
    var holdToken: Any? = null
    var readerWasPlaying = false
    private var readerPaused = false
    var onSetReaderPlaying: ((Boolean) -> Unit)? = null

    fun isReaderPaused(): Boolean = readerPaused

    fun setReaderPlaying(playing: Boolean) {
        readerPaused = !playing
        readerWasPlaying = playing
        onSetReaderPlaying?.invoke(playing)
    }

    fun reset() {
        holdToken = null
        readerWasPlaying = false
        readerPaused = false
    }
}
