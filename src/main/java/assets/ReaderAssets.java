package assets;

/**
 * Where the reader's web runtime lives: a folder of that name under the app's files directory.
 * The reader surface loads only asset folders inside it that hold an index.html.
 */
public final class ReaderAssets {
    public static final String assetFolder = "reader-assets";

    private ReaderAssets() {
    }
}
