package app.host

/** Offline download events: a run stopped, a run's bytes so far, the stored set changed. */
class OfflineDownloadEvents {
    @Volatile
    var onStopped: ((id: String, runId: String) -> Unit)? = null

    @Volatile
    var onProgress: ((id: String, received: Long, total: Long) -> Unit)? = null

    @Volatile
    var onChanged: (() -> Unit)? = null

    /** onChanged under the name SessionSnapshotSync's offline-work collector calls. */
    val onChange: (() -> Unit)? get() = onChanged
}
