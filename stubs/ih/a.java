// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.functions.Function0.
package ih;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
