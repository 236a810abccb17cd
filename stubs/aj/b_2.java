// Stand-in for an obfuscated copy of Kotlin's Function0 (invoke; the real interface), as Expo's JNI function bodies run it.
package aj;

public interface b_2 extends kotlin.jvm.functions.Function0 {
}
