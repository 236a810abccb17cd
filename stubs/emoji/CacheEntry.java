// Stand-in for EmojiCompat's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: fetches the emoji font through a FontRequest.
package emoji;

import android.content.Context;
import android.os.HandlerThread;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import fonts.FontQueryResult;
import loading.LoadCallback;

public class CacheEntry {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public LoadCallback callback;
    public HandlerThread thread;

    /**
     * A null request is accepted and kept in this stub, unlike EmojiCompat's loader, whose
     * constructor throws a NullPointerException for a null FontRequest.
     */
    public CacheEntry(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    /** The first font the provider gives; a provider error or an empty answer throws. */
    public FontQueryResult fetchFont() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontQueryResult(fonts[0]);
    }

    /** Drops the callback and stops the loading thread. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
            if (thread != null) {
                thread.quitSafely();
            }
            thread = null;
        }
    }
}
