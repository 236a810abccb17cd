// Stand-in for an obfuscated copy of Kotlin's kotlin.collections.AbstractList; a() is its size.
package vg;

import kotlin.collections.AbstractList;

public abstract class d_2 extends AbstractList {
    public d_2(int unused) {
    }

    public abstract int a();

    @Override
    public final int getSize() {
        return a();
    }
}
