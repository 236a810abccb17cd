// Stand-in for an obfuscated copy of kotlinx.serialization's ClassSerialDescriptorBuilder: wraps the real one; a = element with the default annotations and optionality.
package uo;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import java.util.Collections;

public class a_2 {
    public final ClassSerialDescriptorBuilder real;

    public a_2(ClassSerialDescriptorBuilder real) {
        this.real = real;
    }

    public static void a(a_2 builder, String elementName, g_2 descriptor) {
        builder.real.element(elementName, descriptor.real, Collections.emptyList(), false);
    }
}
