// Stand-in for an obfuscated copy of Guava's RegularImmutableList; y is the empty list.
package je;

import com.google.common.collect.ImmutableList;

public final class j0_2 extends g0 {
    public static final j0_2 y = new j0_2(ImmutableList.of());

    public j0_2(ImmutableList list) {
        super(list);
    }
}
