/*
 * Supplies one value on demand through getValue, typed only as Object.
 */
package app.measurement;

public interface ValueProvider {
    public Object getValue();
}
