// Stand-in for an obfuscated copy of Kotlin's Reflection factory (FACTORY.classOf is getOrCreateKotlinClass).
package jl;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class Reflect {
    public static final Reflect FACTORY = new Reflect();

    public KClass classOf(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
