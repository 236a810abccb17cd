// Stand-in for kotlin-reflect's AnnotatedCallableKind after R8 unboxed it to 1-based ints (1 FUNCTION .. 4 PROPERTY_SETTER).
package app.kinds;

public final class CallableKinds {
    private CallableKinds() {
    }

    public static int ordinalOf(int kind) {
        if (kind == 0) {
            throw new NullPointerException();
        }
        return kind - 1;
    }
}
