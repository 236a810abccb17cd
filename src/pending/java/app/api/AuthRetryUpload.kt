/*
 * Uploads a multipart form to the session's server and returns the response's "data" object.
 * Entries of headers become form fields, with the file as an optional extra part, while HTTP
 * headers come from buildHeadersWithDefaults plus X-Request-Id. A 401 triggers one refreshSession
 * call and a single resend when a refresh token exists. Any final non-2xx status becomes a
 * SpeechException built from the JSON body.
 */
package app.api

import android.util.Log
import app.measurement.PronunciationTimer
import app.storage.Session
import kotlinx.serialization.json.JsonElement
import okhttp3.RequestBody

internal suspend fun ApiClient.authRetryUpload(
    requestId: String?,
    initialSession: Session?,
    path: String,
    headers: Map<String, String>,
    fileBody: RequestBody?,
    fileFieldName: String,
    fileName: String,
    authorization: String?,
    mode: String
): JsonElement {
    val timer = requestId?.let { PronunciationTimer(it, "app_upload") }
    timer?.logStage("multipart_start")
    val session = initialSession ?: contextHolder.settings.currentSession()
    contextHolder.save(session)
    val multipart = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
    // These entries become form-data fields in the body, not HTTP headers.
    headers.forEach { (key, value) -> multipart.addFormDataPart(key, value) }
    fileBody?.let { multipart.addFormDataPart(fileFieldName, fileName, it) }
    val requestBody = multipart.build()
    val request = okhttp3.Request.Builder()
        .url("${session.server.trimEnd('/')}$path")
        .method("POST", requestBody)
        .apply {
            buildHeadersWithDefaults(session, authorization, mode).forEach { (key, value) -> header(key, value) }
            if (requestId != null) header("X-Request-Id", requestId)
        }
        .build()

    timer?.logStage("multipart_ready", "attempt" to 1)
    var response = httpClient.newCall(request).await()
    if (response.status == 401 && session.refresh.isNotBlank()) {
        timer?.logStage("auth_refresh_start")
        Log.i("ExampleAppSession", "Refreshing after unauthorized $path")
        refreshSession(session)
        timer?.logStage("auth_refresh_complete", "attempt" to 2)
        // The header set is replaced wholesale and rebuilt after the refresh, so X-Request-Id must
        // be added again below, and the multipart body is reused as it is.
        response = httpClient.newCall(
            request.newBuilder()
                .headers(
                    okhttp3.Headers.Builder()
                        .apply {
                            buildHeadersWithDefaults(session, authorization, mode).forEach { (key, value) -> add(key, value) }
                        }
                        .build()
                )
                .apply {
                    if (requestId != null) {
                        header("X-Request-Id", requestId)
                    }
                }
                .build()
        ).await()
    }
    // Saved again so that a session changed by the refresh is kept.
    contextHolder.save(session)
    val payload = prettyJson.parseToJsonElement(response.body)
    timer?.logStage("response_parsed", "status" to response.status)
    if (response.status !in 200..299) {
        throw SpeechException(response.status, payload.getJsonString("code", ""), payload.getJsonString("message", ""), getJsonObject("details", payload), getJsonObject("params", payload), payload.getJsonString("requestId", ""))
    }
    return getJsonObject("data", payload)
}
