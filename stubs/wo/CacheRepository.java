// Stand-in for an obfuscated copy of kotlinx.serialization's hashCodeImpl: the hash of a generated descriptor from its name, type parameters and elements.
package wo;

import java.util.Arrays;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class CacheRepository {
    private CacheRepository() {
    }

    public static int lookup(SerialDescriptor descriptor, SerialDescriptor[] typeParameters) {
        int result = descriptor.getSerialName().hashCode();
        result = 31 * result + Arrays.hashCode(typeParameters);
        int namesHash = 1;
        int kindHash = 1;
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            SerialDescriptor element = descriptor.getElementDescriptor(i);
            namesHash = 31 * namesHash + element.getSerialName().hashCode();
            kindHash = 31 * kindHash + element.getKind().hashCode();
        }
        result = 31 * result + namesHash;
        result = 31 * result + kindHash;
        return result;
    }
}
