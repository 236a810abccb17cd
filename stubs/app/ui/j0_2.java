// Stand-in for an obfuscated copy of Guava's ImmutableList statics: p is builder().
package app.ui;

public final class j0_2 {
    private j0_2() {
    }

    public static f0 p() {
        return new f0();
    }
}
