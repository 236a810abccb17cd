// Stand-in for an R8-outlined data-class hashCode step over a boolean field.
package util;

public final class MessageFormat {
    private MessageFormat() {}

    /** (hash + Boolean.hashCode(value)) * multiplier */
    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
