/*
 * Uploads a request body as a multipart form POST and returns the "data" object of the JSON reply.
 * The target server is the override if given, else the session's current state, and it is checked
 * with requireUnchanged before the request is built and again after the reply. One 401 answer
 * triggers a session refresh and a single retry when a refresh token is present. Any status
 * outside 200..299 becomes an ApiException built from the reply's JSON fields.
 */
package app.http.call

import android.util.Log
import app.diagnostics.TimingTrace
import app.http.awaitResponse
import app.storage.Session
import kotlinx.serialization.json.JsonElement
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

internal suspend fun multipartUpload(requestId: String?, serverOverride: Session?, client: ApiClient, path: String, headers: Map<String, String>, body: RequestBody?, fileName: String, authToken: String?, clientVersion: String): JsonElement {
    val session = client.session
    val trace = requestId?.let { TimingTrace(it, "app_upload") }
    trace?.logStage("multipart_start")
    val server = serverOverride ?: session.state.value
    session.requireUnchanged(server)
    val multipart = MultipartBody.Builder()
    multipart.setType(MultipartBody.FORM)
    // Each map entry becomes a form field in the body, not an HTTP header.
    for ((key, value) in headers) multipart.addFormDataPart(key, value)
    val source = body
    // The file part named "source" is added only when a body is given, so a null body sends the
    // fields alone.
    if (source != null) multipart.addFormDataPart("source", fileName, source)
    val builder = Request.Builder()
    // trimEnd keeps the joint to one slash: a base of host/ plus path /api/x gives host/api/x.
    builder.url(server.baseUrl.trimEnd('/') + path)
    builder.method("POST", multipart.build())
    // header() replaces any earlier value of the same name, so a later entry wins.
    for ((key, value) in client.buildHeaders(server, authToken, null, clientVersion)) builder.header(key, value)
    if (requestId != null) builder.header("X-Request-Id", requestId)
    val request = builder.build()
    trace?.logStage("multipart_ready", Pair("attempt", 1))
    val response = client.httpClient.newCall(request).awaitResponse()
    // At most one retry happens: only a 401 with a non-blank refresh token refreshes, and the
    // retried response is used whatever its status.
    val finalResponse = if (response.status != 401 || server.refreshToken.isBlank()) response else {
        trace?.logStage("auth_refresh_start")
        // The query string is cut off so that only the path reaches the log.
        Log.i("SampleAppSession", "Refreshing after unauthorized " + path.substringBefore('?'))
        client.refreshSession(server)
        trace?.logStage("auth_refresh_complete", Pair("attempt", 2))
        // Same request again, with headers rebuilt from the refreshed session
        val retry = request.newBuilder()
        // headers() replaces the whole header set, which is why the request id has to be added
        // again on the next line.
        retry.headers(client.buildHeaders(server, authToken, null, clientVersion).toHeaders())
        if (requestId != null) retry.header("X-Request-Id", requestId)
        client.httpClient.newCall(retry.build()).awaitResponse()
    }
    session.requireUnchanged(server)
    // The body is parsed before the status is checked, so a reply that is not JSON throws here
    // even on an error status.
    val root = JsonHelpers.defaultJson.parseToJsonElement(finalResponse.body)
    trace?.logStage("response_parsed", Pair("status", finalResponse.status))
    // Missing code, message or requestId fields become empty strings in the exception.
    if (finalResponse.status !in 200..299) throw ApiException(
        finalResponse.status,
        JsonHelpers.getStringOrDefault(root, "code", ""),
        JsonHelpers.getStringOrDefault(root, "message", ""),
        JsonHelpers.getObject("details", root),
        JsonHelpers.getObject("params", root),
        JsonHelpers.getStringOrDefault(root, "requestId", "")
    )
    return JsonHelpers.getObject("data", root)
}
