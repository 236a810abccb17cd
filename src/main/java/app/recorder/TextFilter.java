/*
 * Declares filtering of a start-to-end text range with an EmojiGlyph destination, plus a result
 * getter.
 */
package app.recorder;

public interface TextFilter {
    boolean filter(CharSequence text, int start, int end, EmojiGlyph destination);

    Object getResult();
}
