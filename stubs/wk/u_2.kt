// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonNull (the other build's wk names): one object, as Kotlin and Java callers (INSTANCE) read it.
package wk

object u_2 : b0_2(kotlinx.serialization.json.JsonNull)
