// Stand-in for react-native-screens' image load result (sealed: ImageEmpty or ImageLoaded).
package app.images;

public abstract class ImageResult {
    ImageResult() {
    }
}
