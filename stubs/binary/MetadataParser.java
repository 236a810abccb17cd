// Stand-in for EmojiCompat's MetadataListReader: the emoji metadata table of a mapped font file.
package binary;

import java.nio.ByteBuffer;

public final class MetadataParser {
    private MetadataParser() {
    }

    /** The font's bytes from their start, for MetadataRepo to read its "meta" table. */
    public static ByteBuffer parse(ByteBuffer buffer) {
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        return copy;
    }
}
