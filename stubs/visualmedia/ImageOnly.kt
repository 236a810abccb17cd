// Stand-in for AndroidX Activity's PickVisualMedia.ImageOnly.
package visualmedia

object ImageOnly : VisualMediaType {
    override fun mimeType(): String = "image/*"
}
