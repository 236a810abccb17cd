// Stand-in for an obfuscated copy of Kotlin's kotlin.reflect.KType.
package ql;

public interface w_2 {
}
