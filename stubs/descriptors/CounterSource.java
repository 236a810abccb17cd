// Stand-in for kotlin-reflect's TypeParameterDescriptor under an invented name: wraps the real one.
package descriptors;

public final class CounterSource {
    public final kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor descriptor;

    public CounterSource(kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
