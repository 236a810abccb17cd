// Stand-in for an obfuscated copy of Guava's RegularImmutableList, the ImmutableList copyOf builds.
package tb;

import java.util.Collection;

public class z0_2<E> extends i0_2<E> {
    public z0_2(Collection<? extends E> elements) {
        super(elements);
    }
}
