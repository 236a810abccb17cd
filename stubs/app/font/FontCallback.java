// Stand-in for androidx.core's ResourcesCompat.FontCallback as its posted success step calls it (wraps the real one).
package app.font;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public class FontCallback {
    public final ResourcesCompat.FontCallback callback;

    public FontCallback(ResourcesCompat.FontCallback callback) {
        this.callback = callback;
    }

    /** onFontRetrieved */
    public void deliver(Typeface typeface) {
        callback.onFontRetrieved(typeface);
    }
}
