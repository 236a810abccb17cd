// Stand-in for EmojiCompat's TypefaceEmojiRasterizer: the glyph a TextFilter receives for a found emoji.
package app.recorder;

public class EmojiGlyph {
}
