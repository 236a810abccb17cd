// Stand-in for an obfuscated copy of kotlinx.serialization's SerialDescriptor.
package uo;

public interface SerialDescriptor extends kotlinx.serialization.descriptors.SerialDescriptor {
}
