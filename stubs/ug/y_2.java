// Stand-in for an obfuscated copy of kotlin.Unit: one instance, a.
package ug;

public final class y_2 {
    public static final y_2 a = new y_2();

    private y_2() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
