/*
 * Bridges an asynchronous OkHttp call into a callbackFlow producer. The call runs on the offline
 * client when persistent is true and on the regular client otherwise. The single response, or an
 * IOException, closes the channel.
 */
package app.api

import java.io.IOException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

internal class SessionStateCollector(
    private val persistent: Boolean,
    private val client: ApiClient,
    private val httpRequest: Request
) {
    suspend fun invoke(scope: ProducerScope<Response>) {
        val call =
            (if (persistent) client.offlineHttpClient else client.httpClient)
                .newCall(httpRequest)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                scope.close(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // If the collector can no longer receive, the response is closed here so its body
                // is not left open.
                if (scope.trySend(response).isFailure) response.close()
                scope.close()
            }
        })

        // Cancel the HTTP call when the collector goes away
        scope.awaitClose { call.cancel() }
    }
}
