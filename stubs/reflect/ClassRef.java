// Stand-in for a generated metadata reference to a class (an annotation or type marker).
package reflect;

public final class ClassRef {
    public final Class<?> type;

    public ClassRef(Class<?> type) {
        this.type = type;
    }
}
