// Stand-in for an R8-outlined hashCode step: a is (hash + Long.hashCode(value)) * multiplier.
package w;

public final class a {
    private a() {}

    public static int a(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
