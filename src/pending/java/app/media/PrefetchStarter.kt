/*
 * Passes the URL and a SpeechSourceCoroutine, built from this starter's controller, session, name,
 * dispatcher, generation and cache key, to the controller's cache store, and returns that call's
 * result.
 */
package app.media

import app.storage.Session

internal class PrefetchStarter(
    private val cache: PlaybackController,
    private val url: String,
    private val source: Session,
    private val name: String,
    private val dispatcher: xo.k,
    private val generation: Long,
    private val cacheKey: String,
) {
    suspend operator fun invoke(): Any? =
        cache.cacheStore.z(
            url,
            SpeechSourceCoroutine(
                cache = cache,
                source = source,
                name = name,
                dispatcher = dispatcher,
                generation = generation,
                cacheKey = cacheKey,
            ),
        )
}
