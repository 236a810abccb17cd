// Stand-in for an obfuscated copy of kotlinx.serialization's @JsonNames: the real annotation under this name.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
package json

typealias JsonNames = kotlinx.serialization.json.JsonNames
