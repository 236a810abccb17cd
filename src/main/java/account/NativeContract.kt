package account

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * The native side's contract with JS: its protocol version and the level of each capability it
 * offers (the same contract the sync settings hold).
 */
val nativeContract: JsonObject =
  Json.parseToJsonElement(
    "{\"protocol\":1,\"capabilities\":{\"reader\":10,\"storage\":2,\"syncPolicy\":2,\"mediaPolicy\":4,\"otaAssets\":1,\"scriptEvaluation\":1,\"videoReadAhead\":4,\"startupGate\":1,\"offlineTransfers\":2,\"networkState\":1,\"digestBatch\":1,\"storeBilling\":1,\"runtimePolicy\":1,\"paymentQrLocation\":1,\"socialLogin\":1,\"textActions\":1,\"activityWeb\":1,\"importedVideo\":7,\"avatarUpload\":1,\"diagnosticEvents\":2,\"appReview\":1}}",
  ).jsonObject
