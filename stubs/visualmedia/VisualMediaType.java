// Stand-in for AndroidX Activity's PickVisualMedia.VisualMediaType (the MIME filter of the photo picker).
package visualmedia;

public interface VisualMediaType {
    /** The MIME type the picker is asked for; null means images and videos. */
    String mimeType();
}
