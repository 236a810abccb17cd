/*
 * Walks emoji nodes starting from a fixed root. current tracks the node being examined, and reset
 * returns the walk to state 1, the root node and a zero offset.
 */
package app.dispatch;

import androidx.core.view.k0_2;

import java.nio.ByteBuffer;

public final class EmojiSequence {
    public EmojiNode lastNode;
    public int codePoint;
    public EmojiNode current;
    public final EmojiNode root;
    public int offset = 0;
    public int state = 1;

    public EmojiSequence(EmojiNode node) {
        this.root = node;
        this.current = node;
    }

    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.offset = 0;
    }

    /** True when the current entry is flagged or the code point is U+FE0F (65039). */
    public final boolean hasVariationSelector() {
        k0_2 item = this.current.data.getItem();
        int fieldOffset = item.a(6);
        // A zero field offset skips the buffer read, so the code point alone decides the result.
        // Otherwise a zero byte at that position also counts as unflagged.
        if ((fieldOffset == 0 || ((ByteBuffer) item.n).get(fieldOffset + item.k) == 0) && this.codePoint != 65039) {
            return false;
        }
        return true;
    }
}
