package app.stream

import app.http.call.ApiException
import app.http.call.JsonHelpers
import java.io.IOException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.serialization.json.JsonNull
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Splits a streamed response body into frames, one per non-blank line, and sends them to the
 * producer; the producer is closed when the body ends. A failed call or a non-2xx status closes it
 * with the failure (for a status, an ApiException read from the error body as ApiClient reads it).
 */
class ResultCallback(private val scope: ProducerScope<String>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        scope.close(e)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            response.use {
                if (!response.isSuccessful) {
                    scope.close(errorOf(response))
                    return
                }
                val source = response.body?.source()
                if (source != null) {
                    while (true) {
                        val line = source.readUtf8Line() ?: break
                        if (line.isBlank()) continue
                        // A closed channel means the collector is gone; the rest is dropped.
                        if (scope.trySendBlocking(line).isClosed) return
                    }
                }
                scope.close()
            }
        } catch (e: IOException) {
            scope.close(e)
        }
    }

    private fun errorOf(response: Response): ApiException {
        val text = response.body?.string().orEmpty()
        val data = runCatching { JsonHelpers.defaultJson.parseToJsonElement(text) }.getOrNull()
        val status = response.code
        return ApiException(
            status = status,
            code = data?.let { JsonHelpers.stringOrDefault(it, "code", "") }?.takeIf { it.isNotEmpty() } ?: "HTTP_$status",
            message = data?.let { JsonHelpers.stringOrDefault(it, "message", "") }?.takeIf { it.isNotEmpty() } ?: "请求失败 ($status)",
            details = data?.let { JsonHelpers.objectOrNull("details", it) } ?: JsonNull,
            params = data?.let { JsonHelpers.objectOrNull("params", it) } ?: JsonNull,
            requestId = data?.let { JsonHelpers.stringOrDefault(it, "requestId", "") }.orEmpty(),
        )
    }
}
