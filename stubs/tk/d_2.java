// Stand-in for an obfuscated copy of kotlin.Function, the marker every Kotlin function type carries.
package tk;

public interface d_2<R> extends kotlin.Function<R> {
}
