// Stand-in for a readable-named copy of Kotlin's kotlin.jvm.internal.Ref.ObjectRef.
package jl;

public final class ObjectRef implements java.io.Serializable {
    public Object element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
