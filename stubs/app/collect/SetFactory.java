// Stand-in for an obfuscated set factory of EmojiCompat: create makes an empty androidx ArraySet.
package app.collect;

import java.util.Set;

import androidx.collection.ArraySet;

public final class SetFactory {
    private SetFactory() {}

    public static Set create() {
        return new ArraySet();
    }
}
