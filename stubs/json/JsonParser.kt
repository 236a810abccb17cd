// Stand-in for an obfuscated copy of kotlinx.serialization's Json format; it wraps the real Json instance.
package json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

open class JsonParser(val json: Json) {
    val configuration: JsonConfiguration get() = json.configuration
}
