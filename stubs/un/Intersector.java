// Stand-in for an obfuscated copy of kotlin-reflect's TypeIntersector: hands on to the real one.
package un;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector;

public final class Intersector {
    public static final Intersector INSTANCE = new Intersector();

    private Intersector() {
    }

    /** intersectTypes over simple types */
    public tn.PlainType intersect(List types) {
        ArrayList<SimpleType> reals = new ArrayList<>(types.size());
        for (Object type : types) {
            reals.add(((tn.PlainType) type).simple());
        }
        return (tn.PlainType) tn.Types.wrap(TypeIntersector.INSTANCE.intersectTypes$descriptors(reals));
    }
}
