/*
 * Named holder that adds a single double value to ValueHolder.
 */
package app.animated;

public final class DoubleValueHolder extends ValueHolder {
    public double doubleValue;
}
