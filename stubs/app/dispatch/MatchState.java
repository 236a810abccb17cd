// Stand-in for a copy of EmojiCompat's TypefaceEmojiRasterizer: the per-emoji cache flags (glyph bits 0-1, exclusion bit 4) and its metadata item.
package app.dispatch;

import androidx.core.view.k0_2;

public class MatchState {
    public volatile int flags;
    /** The emoji's metadata table. */
    public k0_2 item;

    /** getMetadataItem */
    public k0_2 getItem() {
        return item;
    }
}
