package app.api

import app.http.call.ApiException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * The failed backend call as this package's callers name it: status, error code and message,
 * details, params and the server's request id, like [ApiException], which it is.
 */
class SpeechException(
    status: Int,
    code: String,
    message: String,
    details: JsonElement = JsonNull,
    params: JsonElement = JsonNull,
    requestId: String = "",
) : ApiException(status, code, message, details, params, requestId) {

    // Bits 8 and 0x10 of defaults replace details and params with the JSON null value.
    constructor(status: Int, code: String, message: String, details: JsonObject?, params: JsonObject?, defaults: Int) : this(
        status,
        code,
        message,
        if (defaults and 8 != 0) JsonNull else details ?: JsonNull,
        if (defaults and 0x10 != 0) JsonNull else params ?: JsonNull,
        "",
    )

    /** The key of the text shown for a local speech failure (one without a backend call). */
    var localizationKey: String? = null
        private set

    // A local speech failure: no HTTP status, its message is also its code.
    constructor(message: String, localizationKey: String) : this(0, message, message) {
        this.localizationKey = localizationKey
    }
}
