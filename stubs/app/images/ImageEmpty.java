// Stand-in for react-native-screens' empty image load result (no image to show).
package app.images;

public final class ImageEmpty extends ImageResult {
    public static final ImageEmpty INSTANCE = new ImageEmpty();

    private ImageEmpty() {
    }
}
