// Stand-in for Guava's ImmutableSet under a recovered name: wraps the real one.
package collect;

import com.google.common.collect.ImmutableSet;

public final class FixedSet {
    public final ImmutableSet<String> set;

    public FixedSet(ImmutableSet<String> set) {
        this.set = set;
    }

    public boolean contains(Object value) {
        return set.contains(value);
    }
}
