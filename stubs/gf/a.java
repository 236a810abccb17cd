// Stand-in for an obfuscated copy of Kotlin's SetBuilder.build (buildSet's last step), returning the built set.
package gf;

public final class a {
    private a() {}

    public static <E> wg.i_2<E> c(wg.i_2<E> builder) {
        return builder;
    }
}
