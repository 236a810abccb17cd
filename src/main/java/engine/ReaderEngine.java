package engine;

import android.content.Context;
import android.webkit.WebView;

import assets.ReaderAssets;

import com.welrania.app.feature.learning.ReaderWebController;

import java.io.File;
import java.io.IOException;

/**
 * The reader's engine slots, shared by every reader surface: at most one prewarmed engine (built
 * ahead for a book) and one parked engine (kept from a dropped surface). runtimeKey is the key of
 * the current reader runtime; engines of another key are neither parked nor prewarmed. generation
 * is stamped on every engine a surface acquires.
 */
public final class ReaderEngine {
    public static ReaderWebController prewarmed;
    public static ReaderWebController parked;
    public static int generation;
    public static int acquireCount;
    public static int liveViews;
    public static String runtimeKey;

    private ReaderEngine() {
    }

    /**
     * Builds an engine on the application context that loads the reader runtime with the book
     * already set, so the next surface for this book and key can take it as it is. Does nothing
     * without a WebView package or an installed runtime (files/<assetFolder>/index.html); an
     * earlier prewarmed engine is replaced.
     */
    public static void prewarm(Context context, String bookPath, String key) {
        try {
            Context appContext = context.getApplicationContext();
            if (WebView.getCurrentWebViewPackage() == null) {
                return;
            }
            File root = new File(appContext.getFilesDir(), ReaderAssets.assetFolder).getCanonicalFile();
            if (!new File(root, "index.html").isFile()) {
                return;
            }
            ReaderWebController previous = prewarmed;
            prewarmed = null;
            if (previous != null) {
                previous.destroy();
            }
            ReaderWebController controller = new ReaderWebController(appContext);
            controller.generation = generation;
            controller.load(root);
            // Set after load, which clears the key: the surface matches a prewarmed engine by
            // folder and key.
            controller.pendingUrl = key;
            controller.dataFolder = new File(bookPath).getCanonicalFile();
            prewarmed = controller;
        } catch (IOException e) {
            prewarmed = null;
        }
    }
}
