// Stand-in for an obfuscated copy of androidx.collection's SimpleArrayMap (extends the real one).
package collections;

import androidx.collection.SimpleArrayMap;

public class CompactMap extends SimpleArrayMap<Object, Object> {
    public CompactMap() {
        super();
    }

    public CompactMap(int capacity) {
        super(capacity);
    }
}
