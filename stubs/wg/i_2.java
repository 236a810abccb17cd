// Stand-in for an obfuscated copy of Kotlin's SetBuilder (buildSet): an insertion-ordered set that c in gf.a freezes.
package wg;

public final class i_2<E> extends java.util.LinkedHashSet<E> {
}
