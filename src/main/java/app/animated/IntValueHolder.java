/*
 * Named holder that adds a single int value to ValueHolder.
 */
package app.animated;

public final class IntValueHolder extends ValueHolder {
    public int intValue;
}
