// Stand-in for a copy of EmojiCompat's TypefaceEmojiRasterizer: the per-emoji cache flags (glyph bits 0-1, exclusion bit 4).
package app.dispatch;

public class MatchState {
    public volatile int flags;
}
