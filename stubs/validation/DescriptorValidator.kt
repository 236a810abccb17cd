// Stand-in for kotlinx.serialization's Json.decodeCaseInsensitive(descriptor) check run before a names map is built.
package validation

import json.JsonParser
import serial.SerialDescriptor
import serial.SerialKind

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
object DescriptorValidator {
    @JvmStatic
    fun validate(descriptor: SerialDescriptor, json: JsonParser): Boolean =
        json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
}
