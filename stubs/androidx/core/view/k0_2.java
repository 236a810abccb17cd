// Stand-in for an obfuscated copy of a FlatBuffers Table as EmojiCompat uses it (MetadataItem): k is bb_pos, n the buffer, a(offset) is __offset.
package androidx.core.view;

import java.nio.ByteBuffer;

public class k0_2 {
    /** bb_pos */
    public int k;
    /** bb */
    public ByteBuffer n;

    /** __offset: where the field at this vtable offset is stored, relative to k; 0 when absent. */
    public int a(int vtableOffset) {
        int vtable = k - n.getInt(k);
        return vtableOffset < n.getShort(vtable) ? n.getShort(vtable + vtableOffset) : 0;
    }
}
