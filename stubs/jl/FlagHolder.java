// Stand-in for an obfuscated copy of Kotlin's MutablePropertyReference1 (the flags property a kotlinx-metadata BooleanFlagDelegate reads and writes).
package jl;

public abstract class FlagHolder extends kotlin.jvm.internal.MutablePropertyReference1 {
}
