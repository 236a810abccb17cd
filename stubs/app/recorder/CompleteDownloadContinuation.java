// Stand-in for EmojiCompat's FontRequestEmojiCompatConfig: wraps the real config; its loader fetches the emoji font.
package app.recorder;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public class CompleteDownloadContinuation {
    public final FontRequestEmojiCompatConfig real;
    public final Object loader;

    public CompleteDownloadContinuation(FontRequestEmojiCompatConfig real) {
        this.real = real;
        this.loader = new CacheEntry(real);
    }
}
