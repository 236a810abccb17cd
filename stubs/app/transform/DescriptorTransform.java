// Stand-in for kotlin-reflect's escapeClassName lambda of the JVM signature builder.
package app.transform;

import kotlin.jvm.functions.Function1;

public final class DescriptorTransform implements Function1<Object, CharSequence> {
    public static final DescriptorTransform INSTANCE = new DescriptorTransform();

    @Override
    public CharSequence invoke(Object value) {
        String descriptor = (String) value;
        return descriptor.length() > 1 ? "L" + descriptor + ";" : descriptor;
    }
}
