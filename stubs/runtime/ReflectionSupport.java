// Stand-in for Kotlin's kotlin.jvm.internal.Reflection: holds the reflection factory (kotlin-reflect's, as the real one picks when present).
package runtime;

import kotlin.jvm.internal.ReflectionFactory;

public final class ReflectionSupport {
    private ReflectionSupport() {}

    public static final ReflectionFactory factory = new kotlin.reflect.jvm.internal.ReflectionFactoryImpl();
}
