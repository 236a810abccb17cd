package app.api

import app.diagnostics.RuntimePolicyLoader
import kotlinx.serialization.json.JsonObject

/** The remote policy as the player reads it: the loader's current policy as a JSON object. */
class RemoteConfig(private val loader: RuntimePolicyLoader) {
    val policy: JsonObject get() = loader.policy.unwrap() as JsonObject
}
