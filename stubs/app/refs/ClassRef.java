// Stand-in for Fresco's CloseableReferenceFactory (holds the leak handler new references report to).
package app.refs;

public final class ClassRef {
    public final Object value;

    public ClassRef(Object leakHandler) {
        this.value = leakHandler;
    }
}
