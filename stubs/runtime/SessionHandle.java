// Stand-in for a readable-named copy of Kotlin's kotlin.jvm.internal.Ref.LongRef (the sync worker's earliest-retry holder); element is the value.
package runtime;

public final class SessionHandle {
    public long element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
