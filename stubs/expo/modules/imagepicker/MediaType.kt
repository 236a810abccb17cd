// Stand-in for expo-image-picker's MediaType (the kind of one picked asset).
package expo.modules.imagepicker

enum class MediaType(val value: String) {
    VIDEO("video"),
    IMAGE("image");

    companion object {
        /** The type a MIME type names, or null for anything but images and videos. */
        @JvmStatic
        fun fromMimeType(mimeType: String?): MediaType? = when {
            mimeType == null -> null
            mimeType.startsWith("image/") -> IMAGE
            mimeType.startsWith("video/") -> VIDEO
            else -> null
        }
    }
}
