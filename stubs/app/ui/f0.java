// Stand-in for an obfuscated copy of Guava's ImmutableList.Builder: a adds, f builds.
package app.ui;

import com.google.common.collect.ImmutableList;

public final class f0 {
    private final ImmutableList.Builder builder = ImmutableList.builder();

    public f0() {
    }

    public f0 a(Object element) {
        builder.add(element);
        return this;
    }

    public y1_2 f() {
        return new y1_2(builder.build());
    }
}
