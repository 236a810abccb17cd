// Stand-in for an obfuscated holder of kotlin-reflect's SourceElement.NO_SOURCE.
package zl;

public final class Sources {
    public static final SourceElement NONE = new SourceElement(kotlin.reflect.jvm.internal.impl.descriptors.SourceElement.NO_SOURCE);

    private Sources() {
    }
}
