// Stand-in for AndroidX Activity's PickVisualMedia.VideoOnly.
package visualmedia

object VideoOnly : VisualMediaType {
    override fun mimeType(): String = "video/*"
}
