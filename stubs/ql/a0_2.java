// Stand-in for an obfuscated copy of Kotlin's kotlin.reflect.KVariance.
package ql;

public enum a0_2 {
    INVARIANT,
    IN,
    OUT
}
