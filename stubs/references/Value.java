// Stand-in for Fresco's CloseableReference: wraps the real one.
package references;

import com.facebook.common.references.CloseableReference;

public final class Value {
    public final CloseableReference<Object> reference;

    public Value(CloseableReference<Object> reference) {
        this.reference = reference;
    }
}
