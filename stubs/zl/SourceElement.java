// Stand-in for an obfuscated copy of kotlin-reflect's SourceElement: wraps the real one.
package zl;

public class SourceElement {
    public final kotlin.reflect.jvm.internal.impl.descriptors.SourceElement real;

    public SourceElement(kotlin.reflect.jvm.internal.impl.descriptors.SourceElement real) {
        this.real = real;
    }
}
