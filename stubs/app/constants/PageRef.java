// Stand-in for kotlin-reflect's KotlinType (wraps the real one).
package app.constants;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class PageRef {
    public final KotlinType real;

    public PageRef(KotlinType real) {
        this.real = real;
    }
}
