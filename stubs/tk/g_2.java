// Stand-in for an obfuscated copy of kotlinx.serialization's SerialDescriptor interface.
package tk;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface g_2 extends SerialDescriptor {
}
