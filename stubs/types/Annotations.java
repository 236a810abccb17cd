// Stand-in for kotlin-reflect's Annotations under the name the recovered code uses: wraps the real one (EMPTY is its empty set).
package types;

public final class Annotations {
    public static final Annotations EMPTY =
            new Annotations(kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations.Companion.getEMPTY());

    public final kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations annotations;

    public Annotations(kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations annotations) {
        this.annotations = annotations;
    }
}
