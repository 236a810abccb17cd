/*
 * Adapts one OkHttp call to a callback flow. Line results reach the producer scope through
 * ResultCallback, and closing the flow cancels the call.
 */
package app.http.call

import app.stream.ResultCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okhttp3.Request

internal class AwaitAccountState(
    private val primary: Boolean,
    private val owner: ApiClient,
    private val request: Request,
) : suspend (ProducerScope<String>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<String>) {
        // When primary is true, the call uses offlineHttpClient, otherwise httpClient.
        val call = (if (primary) owner.offlineHttpClient else owner.httpClient).newCall(request)
        call.enqueue(ResultCallback(scope))
        scope.awaitClose { call.cancel() }
    }
}
