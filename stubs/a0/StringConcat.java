// Stand-in for an R8-outlined string helper: concatInts builds prefix + a + middle + b.
package a0;

public final class StringConcat {
    private StringConcat() {}

    public static String concatInts(int a, int b, String prefix, String middle) {
        return prefix + a + middle + b;
    }
}
