// Stand-in for an obfuscated copy of Play services' Preconditions (a = checkArgument with its message).
package jc;

public final class z_2 {
    private z_2() {
    }

    public static void a(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
