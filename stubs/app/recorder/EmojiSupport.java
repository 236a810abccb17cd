// Stand-in for androidx.emoji2's EmojiCompat singleton: instance is set once EmojiCompat is configured, get/load hand on to the real EmojiCompat.
package app.recorder;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiSupport {
    public static volatile EmojiSupport instance;

    private final EmojiCompat compat;

    public EmojiSupport(EmojiCompat compat) {
        this.compat = compat;
    }

    public static EmojiSupport get() {
        EmojiSupport current = instance;
        if (current == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return current;
    }

    public void load() {
        compat.load();
    }
}
