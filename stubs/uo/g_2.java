// Stand-in for an obfuscated copy of kotlinx.serialization's SerialDescriptor: wraps the real one (m = element name, o = element descriptor, j = serial name).
package uo;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class g_2 {
    public final SerialDescriptor real;

    public g_2(SerialDescriptor real) {
        this.real = real;
    }

    public String m(int index) {
        return real.getElementName(index);
    }

    public g_2 o(int index) {
        return new g_2(real.getElementDescriptor(index));
    }

    public String j() {
        return real.getSerialName();
    }
}
