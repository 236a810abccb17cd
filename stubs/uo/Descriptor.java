// Stand-in for an obfuscated copy of kotlinx.serialization's PluginGeneratedSerialDescriptor (the descriptor of a generated serializer, with its type parameters).
package uo;

public interface Descriptor extends SerialDescriptor {
    kotlinx.serialization.descriptors.SerialDescriptor[] getTypeParameterDescriptors();
}
