package app.host

/** The reader's parts the JS module listens to: [audio] carries the read-aloud session's events. */
class ReaderHub {
    val audio = ReaderAudioEvents()
}

/** Events of the reader's read-aloud audio, as JSON text; the session sends, AppModule listens. */
class ReaderAudioEvents {
    @Volatile
    var onAudioEvent: ((String) -> Unit)? = null

    fun send(value: String) {
        onAudioEvent?.invoke(value)
    }
}
