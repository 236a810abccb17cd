package app.http.call

import java.io.IOException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * A failed backend call: HTTP status (0 when the failure is local), the server's error code and
 * message, its details and params objects, and the server's request id.
 */
open class ApiException(
    @JvmField val status: Int,
    @JvmField val code: String,
    message: String,
    @JvmField val details: JsonElement = JsonNull,
    @JvmField val params: JsonElement = JsonNull,
    @JvmField val requestId: String = "",
) : IOException(message) {

    /** The server's request id, under its other name. */
    @JvmField
    val extra: String = requestId

    // Bits 8 and 0x10 of defaults replace details and params with the JSON null value.
    constructor(status: Int, code: String, message: String, details: JsonObject?, params: JsonObject?, defaults: Int) : this(
        status,
        code,
        message,
        if (defaults and 8 != 0) JsonNull else details ?: JsonNull,
        if (defaults and 0x10 != 0) JsonNull else params ?: JsonNull,
        "",
    )
}
