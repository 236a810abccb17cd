// Stand-in for a copy of a set factory (androidx.collection.ArraySet, a compact set).
package app.retry;

import androidx.collection.ArraySet;

import java.util.Set;

public final class SetSource {
    private SetSource() {}

    public static Set create() {
        return new ArraySet();
    }
}
