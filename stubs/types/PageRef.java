// Stand-in for kotlin-reflect's KotlinType under an invented name: wraps the real one.
package types;

import java.util.List;

import arguments.TypeArguments;

public class PageRef implements TypeArguments {
    public final kotlin.reflect.jvm.internal.impl.types.KotlinType type;

    public PageRef(kotlin.reflect.jvm.internal.impl.types.KotlinType type) {
        this.type = type;
    }

    /** The type's argument projections (the real ones). */
    @Override
    public List getArguments() {
        return type.getArguments();
    }
}
