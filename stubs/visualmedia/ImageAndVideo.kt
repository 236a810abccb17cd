// Stand-in for AndroidX Activity's PickVisualMedia.ImageAndVideo.
package visualmedia

object ImageAndVideo : VisualMediaType {
    override fun mimeType(): String? = null
}
