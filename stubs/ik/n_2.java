// Stand-in for an obfuscated value box of a double handed to a receiver's m().
package ik;

public final class n_2 {
    public final double a;

    public n_2(double value) {
        this.a = value;
    }
}
