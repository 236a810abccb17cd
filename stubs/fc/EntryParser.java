// Stand-in for an obfuscated R8-merged library holder of one value chosen by kind (kind 2: Glide's DiskCacheWriteLocker.WriteLockPool, a deque of spare locks; otherwise the value given, e.g. expo-updates' configuration).
package fc;

import java.util.ArrayDeque;

public final class EntryParser {
    public final int kind;
    public Object value;

    public EntryParser(int kind) {
        this.kind = kind;
        if (kind == 2) {
            this.value = new ArrayDeque();
        }
    }

    public EntryParser(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
