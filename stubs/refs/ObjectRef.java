// Stand-in for an obfuscated copy of Kotlin's Ref.ObjectRef: a captured variable.
package refs;

public final class ObjectRef {
    public Object element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
