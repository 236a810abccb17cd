// Stand-in for an obfuscated copy of Kotlin's kotlin.reflect.KFunction (its instances are also FunctionN).
package ql;

public interface g_2 {
    Object v();
}
