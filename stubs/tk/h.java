// Stand-in for an obfuscated copy of kotlinx.serialization's SerialDescriptorImpl, handing on to a descriptor the real library builds.
package tk;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class h implements g_2 {
    private final SerialDescriptor real;
    /** typeParameterDescriptors */
    public final SerialDescriptor[] j;

    public h(String serialName, SerialKind kind, int elementsCount, List typeParameters, a builder) {
        SerialDescriptor[] parameters = (SerialDescriptor[]) typeParameters.toArray(new SerialDescriptor[0]);
        this.j = parameters;
        // The builder and elementsCount are ignored, so this descriptor has no elements, unlike
        // kotlinx.serialization's SerialDescriptorImpl, which takes them from the builder;
        // buildSerialDescriptor also throws on a blank name or StructureKind.CLASS.
        this.real = SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, parameters, realBuilder -> Unit.INSTANCE);
    }

    @Override public String getSerialName() { return real.getSerialName(); }
    @Override public SerialKind getKind() { return real.getKind(); }
    @Override public boolean isNullable() { return real.isNullable(); }
    @Override public boolean isInline() { return real.isInline(); }
    @Override public int getElementsCount() { return real.getElementsCount(); }
    @Override public String getElementName(int index) { return real.getElementName(index); }
    @Override public int getElementIndex(String name) { return real.getElementIndex(name); }
    @Override public List<Annotation> getElementAnnotations(int index) { return real.getElementAnnotations(index); }
    @Override public SerialDescriptor getElementDescriptor(int index) { return real.getElementDescriptor(index); }
    @Override public boolean isElementOptional(int index) { return real.isElementOptional(index); }
    @Override public List<Annotation> getAnnotations() { return real.getAnnotations(); }
    @Override public boolean equals(Object other) { return other instanceof h && real.equals(((h) other).real); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
