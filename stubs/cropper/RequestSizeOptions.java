// Stand-in for the image cropper's RequestSizeOptions: how a cropped bitmap is fitted to the requested size.
package cropper;

public enum RequestSizeOptions {
    NONE,
    SAMPLING,
    RESIZE_INSIDE,
    RESIZE_FIT,
    RESIZE_EXACT
}
