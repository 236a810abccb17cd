package app.http.call

/**
 * MediaRangeDataSource under the named form the offline store builds it with: [repository] is
 * the HTTP client, [maxBytes] the chunk size, [phase] the operation named in its log, and
 * [onCall] gets each range call before it runs.
 */
fun MediaRangeDataSource(
    repository: zk.e0,
    maxBytes: Long,
    headers: Map<String, String>,
    phase: String,
    onCall: (dl.i_2) -> Unit,
): MediaRangeDataSource {
    // Typed (Any?) -> Any? so the call below is the class constructor, not this function.
    val listener: (Any?) -> Any? = { call -> onCall(call as dl.i_2) }
    return MediaRangeDataSource(repository, maxBytes, headers, phase, listener)
}
